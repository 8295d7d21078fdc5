/*
 * Checks serial-number rules stored through ISerialNumService: lookup by counter code, paging with
 * a raw where clause, and tenant-aware lookup. Each test inserts rules through the rule helper,
 * tagging every counter code with the per-instance suffix u so that filters like "like '%u'" only
 * see this test's rows. The tenant test switches multi-tenant mode on through a JVM system
 * property, and inMultiTenantMode restores that property afterwards so later tests still run
 * single-tenant.
 */
package com.mibenex.system.security;

import static org.junit.jupiter.api.Assertions.*;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.utils.Guid;
import com.mibenex.system.Application;
import com.mibenex.system.security.impl.iservices.ISerialNumService;
import com.mibenex.system.security.impl.model.SerialNum;
import com.mibenex.system.security.utils.TenantUtil;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/** Serial-number rules: lookup by counter code, single- and multi-tenant, and paging. */
@SpringBootTest(classes = Application.class)
class SerialNumRulesTest {
    @Autowired
    ISerialNumService service;
    /**
     * Random 8-character suffix. Counter codes and tenant ids built from it stay distinct across
     * runs that share a database.
     */
    final String u = Guid.getNewGuid().substring(0, 8);

    /** Runs r with mibenex.multiTenant=true as a JVM property (AppConfig reads it on each call), then restores it. */
    static void inMultiTenantMode(Runnable r) {
        // The previous value is saved so the finally block can put it back. If there was none, the
        // property is cleared rather than set to an empty value.
        String old = System.getProperty("mibenex.multiTenant");
        System.setProperty("mibenex.multiTenant", "true");
        try {
            // Fails fast if TenantUtil does not see the property, before r runs against the wrong
            // mode.
            assertTrue(TenantUtil.getIsMultiTenant());
            r.run();
        } finally {
            if (old == null) System.clearProperty("mibenex.multiTenant");
            else System.setProperty("mibenex.multiTenant", old);
        }
    }

    /**
     * Inserts a rule with a fixed template and the given code, tenant and current maximum. The
     * assertion requires exactly one row written.
     */
    SerialNum rule(String code, String tenant, long max) {
        SerialNum s = new SerialNum();
        s.setId(Guid.getNewGuid());
        s.setCounterCode(code);
        s.setCounterTemplate("SN{yyyy}{no}");
        s.setCurrMaxSerialNo(max);
        s.setTenantId(tenant);
        assertEquals(1, service.insert(s));
        return s;
    }

    @Test
    void rulesAreFoundByCounterCodeAndPaged() {
        rule("A" + u, "t1", 1);
        SerialNum b = rule("B" + u, "t1", 7);
        rule("C" + u, "t2", 3);
        SerialNum got = service.getModelByCounterCode("B" + u);
        assertEquals(b.getId(), got.getId());
        assertEquals(7, got.getCurrMaxSerialNo());
        assertEquals("SN{yyyy}{no}", got.getCounterTemplate());
        // An unknown counter code yields null rather than an exception.
        assertNull(service.getModelByCounterCode("none" + u));

        MyInteger records = new MyInteger(), pages = new MyInteger();
        // Page 1 of size 2, ordered by code descending. The three matching rows give a record
        // count of 3 and a page count of 2 (3 rows over pages of 2). The first page then holds C
        // and B.
        List<SerialNum> page = service.getListByPage("CounterCode like '%" + u + "'", "CounterCode desc", 1, 2, records, pages, 1);
        assertEquals(3, records.getValue());
        assertEquals(2, pages.getValue());
        assertEquals(List.of("C" + u, "B" + u), page.stream().map(SerialNum::getCounterCode).toList());
    }

    @Test
    void theTenantCountsOnlyInMultiTenantMode() {
        SerialNum t1 = rule("D" + u, "t1" + u, 1);
        // In single-tenant mode the tenant argument does not filter, so asking with tenant "other"
        // still returns the t1 rule.
        assertFalse(TenantUtil.getIsMultiTenant());
        assertEquals(t1.getId(), service.getModelByTenantIdCounterCode("other" + u, "D" + u).getId());
        // The second rule with the same code D is inserted only after the single-tenant lookup, so
        // that lookup had exactly one match.
        SerialNum t2 = rule("D" + u, "t2" + u, 2);
        inMultiTenantMode(() -> {
            assertEquals(t1.getId(), service.getModelByTenantIdCounterCode("t1" + u, "D" + u).getId());
            assertEquals(t2.getId(), service.getModelByTenantIdCounterCode("t2" + u, "D" + u).getId());
            // With tenants counted, a tenant that owns no D rule gets null.
            assertNull(service.getModelByTenantIdCounterCode("other" + u, "D" + u));
        });
    }
}
