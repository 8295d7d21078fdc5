/*
 * Exercises the seal, seal check and seal instance services against the database of the Spring
 * Boot application context. Three helpers each build an entity with a fresh GUID key, insert it
 * through its service and return it. The tests then read the rows back through lookups, an update
 * and paged queries. Rows are never deleted, so every code, entity id and filter carries the
 * per-instance suffix u to keep the assertions from seeing rows left by earlier runs.
 */
package com.mibenex.system.security;

import static org.junit.jupiter.api.Assertions.*;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.utils.Guid;
import com.mibenex.system.Application;
import com.mibenex.system.security.impl.iservices.ISealCheckService;
import com.mibenex.system.security.impl.iservices.ISealInstanceService;
import com.mibenex.system.security.impl.iservices.ISealService;
import com.mibenex.system.security.impl.model.Seal;
import com.mibenex.system.security.impl.model.SealCheck;
import com.mibenex.system.security.impl.model.SealInstance;
import java.util.Date;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/** Electronic seals, seal checks and seal instances. */
@SpringBootTest(classes = Application.class)
class SealTest {
    @Autowired
    ISealService seals;
    @Autowired
    ISealCheckService checks;
    @Autowired
    ISealInstanceService instances;
    /**
     * First eight characters of a new GUID. JUnit builds a new test instance for each test method,
     * so each test gets its own suffix for codes, ids and like patterns.
     */
    final String u = Guid.getNewGuid().substring(0, 8);

    Seal seal(String code) {
        Seal s = new Seal();
        s.setSealId(Guid.getNewGuid());
        s.setSealCode(code);
        s.setSealTitle("title" + code);
        // The width of 120 is read back after an update that only changed the title, which shows
        // that update keeps the columns it was not asked to change.
        s.setSealWidth(120);
        s.setIsEnable(1);
        seals.insert(s);
        return s;
    }

    SealCheck check(String instanceId, boolean ok) {
        SealCheck c = new SealCheck();
        c.setCheckId(Guid.getNewGuid());
        c.setSealInstanceId(instanceId);
        c.setCheckTime(new Date());
        c.setCheckSucces(ok);
        checks.insert(c);
        return c;
    }

    SealInstance instance(String entityId, String activity, String checkCode) {
        SealInstance i = new SealInstance();
        i.setSealInstanceId(Guid.getNewGuid());
        i.setSealId("seal" + u);
        i.setEntityId(entityId);
        i.setActivityCode(activity);
        i.setCheckCode(checkCode);
        i.setIPAddress("10.0.0.1");
        i.setPositionX(40);
        instances.insert(i);
        return i;
    }

    @Test
    void sealsAndChecksAreStoredUpdatedAndPaged() {
        Seal a = seal("A" + u);
        seal("B" + u);
        a.setSealTitle("renamed");
        assertEquals(1, seals.update(a));
        assertEquals("renamed", seals.getModel(a.getSealId()).getSealTitle());
        assertEquals(120, seals.getModel(a.getSealId()).getSealWidth());
        assertNull(seals.getModel("none" + u));
        MyInteger records = new MyInteger(), pages = new MyInteger();
        // Page 1 with a page size of 1. The pattern '%' + u matches both inserted codes, so
        // records receives the total of 2, while the single returned row is the B code because it
        // sorts first under descending order.
        List<Seal> page = seals.getListByPage("SealCode like '%" + u + "'", "SealCode desc", 1, 1, records, pages, 1);
        assertEquals(2, records.getValue());
        assertEquals("B" + u, page.get(0).getSealCode());

        SealCheck ok = check("inst" + u, true);
        check("inst" + u, false);
        assertTrue(checks.getModel(ok.getCheckId()).getCheckSucces());
        // CheckSucces is filtered as 0, so the boolean false of the second check is stored as 0.
        // Only that row, of the two checks for this instance id, matches.
        List<SealCheck> list = checks.getListByPage("SealInstanceId = 'inst" + u + "' and CheckSucces = 0", "", 1, 10, records, pages, 1);
        assertEquals(1, records.getValue());
        assertFalse(list.get(0).getCheckSucces());
    }

    @Test
    void instancesAreFoundByEntityCheckCodeAndActivity() {
        SealInstance first = instance("E" + u, "A1", "C1" + u), second = instance("E" + u, "A2", "C2" + u);
        instance("F" + u, "A1", "C3" + u);
        assertEquals(2, instances.getListByEntityId("E" + u).size());
        // Despite the list-like name, this returns one instance: the one whose check code equals
        // the argument, or null when none does, as the last assertion expects.
        SealInstance got = instances.getListByCheckCode("C2" + u);
        assertEquals(second.getSealInstanceId(), got.getSealInstanceId());
        assertEquals("10.0.0.1", got.getIPAddress());
        List<SealInstance> byActivity = instances.getListByEntityIdActivityCode("E" + u, "A1");
        // Only the first instance has both entity E and activity A1. The F row shares A1 but not
        // the entity, so it is excluded.
        assertEquals(List.of(first.getSealInstanceId()), byActivity.stream().map(SealInstance::getSealInstanceId).toList());
        // A missing entity gives an empty list rather than null.
        assertTrue(instances.getListByEntityId("none" + u).isEmpty());
        assertNull(instances.getListByCheckCode("none" + u));
    }
}
