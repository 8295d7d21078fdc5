/*
 * Integration tests for the demo module against the running application. Test records go through
 * the generic save, getById, list and removeByIds calls and a custom getByTestId lookup.
 * DemoUrlForm records go through the service base's insert, lookup by Wiid and paged list. Each
 * test removes its rows at the end. The model class is named Test, so the JUnit annotation is
 * written fully qualified.
 */
package com.mibenex.system.demo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.system.Application;
import com.mibenex.system.demo.impl.iservices.IDemoUrlFormService;
import com.mibenex.system.demo.impl.models.DemoUrlForm;
import com.mibenex.system.demo.impl.models.Test;
import com.mibenex.system.demo.impl.services.DemoUrlFormService;
import com.mibenex.system.demo.impl.services.TestService;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/** The demo records, through MyBatis-Plus and through the service base. */
@SpringBootTest(classes = Application.class)
class DemoTest {
    @Autowired
    TestService tests;
    @Autowired
    IDemoUrlFormService forms;

    @org.junit.jupiter.api.Test
    void testRecordsThroughMyBatisPlusAndTheMapperStatement() {
        // Both entities are saved without an id, and the assertions expect save to assign distinct
        // non-null ids.
        Test a = new Test();
        Test b = new Test();
        assertTrue(tests.save(a) && tests.save(b));
        assertNotNull(a.getId());
        assertNotEquals(a.getId(), b.getId());
        assertEquals(b.getId(), tests.getById(b.getId()).getId());
        assertEquals(a.getId(), tests.getByTestId(a.getId()).getId());
        // A random id that was never saved must give null, not an exception.
        assertNull(tests.getByTestId("none-" + UUID.randomUUID()));
        List<String> ids = tests.list().stream().map(Test::getId).collect(Collectors.toList());
        assertTrue(ids.contains(a.getId()) && ids.contains(b.getId()));
        // Cleanup by the ids that save assigned.
        tests.removeByIds(List.of(a.getId(), b.getId()));
    }

    @org.junit.jupiter.api.Test
    void urlFormsByWiidAndByPage() {
        // A 30-character UUID prefix keeps this run's ids and Wiids apart from other rows.
        String w = UUID.randomUUID().toString().substring(0, 30);
        for (int i = 1; i <= 3; i++) {
            DemoUrlForm f = new DemoUrlForm();
            f.setId(w + "-" + i);
            f.setWiid(w + "-w" + i);
            forms.insert(f);
        }
        assertEquals(w + "-2", forms.getModelByWiid(w + "-w2").getId());
        assertNull(forms.getModelByWiid(w + "-none"));
        MyInteger records = new MyInteger();
        MyInteger pages = new MyInteger();
        // The like filter matches only this run's three forms; Wiid desc on page 1 of size 2 gives
        // w3 then w2, 3 records and ceil(3/2) = 2 pages.
        List<DemoUrlForm> page = forms.getListByPage("Wiid like '" + w + "%'", "Wiid desc", 1, 2, records, pages, 1);
        assertEquals(List.of(w + "-w3", w + "-w2"), page.stream().map(DemoUrlForm::getWiid).collect(Collectors.toList()));
        assertEquals(3, records.getValue());
        assertEquals(2, pages.getValue());
        ((DemoUrlFormService) forms).deleteByList(List.of(w + "-1", w + "-2", w + "-3"));
    }
}
