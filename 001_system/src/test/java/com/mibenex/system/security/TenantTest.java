/*
 * Tests ITenantorService lookups and paging, and the per-tenant system status values of
 * ISystemStatusService. Tenants and status rows are created through helpers that tag codes with
 * the random suffix u, so the where clauses match only this test's rows. The status test shows
 * that updates and deletes by tenant touch only that tenant's rows, while rows with the same
 * object code under another tenant stay as they were.
 */
package com.mibenex.system.security;

import static org.junit.jupiter.api.Assertions.*;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.utils.Guid;
import com.mibenex.system.Application;
import com.mibenex.system.security.impl.iservices.ISystemStatusService;
import com.mibenex.system.security.impl.iservices.ITenantorService;
import com.mibenex.system.security.impl.model.SystemStatus;
import com.mibenex.system.security.impl.model.Tenantor;
import java.util.Date;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/** Tenants and the system status values kept per tenant. */
@SpringBootTest(classes = Application.class)
class TenantTest {
    @Autowired
    ITenantorService tenants;
    @Autowired
    ISystemStatusService status;
    /**
     * Suffix keeping tenant codes and object codes unique per test instance.
     */
    final String u = Guid.getNewGuid().substring(0, 8);

    Tenantor tenant(String code, boolean enabled) {
        Tenantor t = new Tenantor();
        t.setId(Guid.getNewGuid());
        t.setTenantCode(code);
        t.setIsEnabled(enabled);
        // The end time is set one day (86400000 ms) ahead.
        t.setEndTime(new Date(System.currentTimeMillis() + 86400000L));
        // The insert must report exactly one row.
        assertEquals(1, tenants.insert(t));
        return t;
    }

    @Test
    void tenantsAreFoundByCodeAndEnabledCode() {
        Tenantor on = tenant("on" + u, true), off = tenant("off" + u, false);
        tenant("more" + u, true);
        Tenantor got = tenants.getModeByTenantCode("off" + u);
        assertEquals(off.getId(), got.getId());
        assertFalse(got.getIsEnabled());
        // End times are compared to within a second, allowing the stored value to differ below
        // that.
        assertTrue(Math.abs(on.getEndTime().getTime() - tenants.getModeByTenantCode("on" + u).getEndTime().getTime()) < 1000);
        assertEquals(on.getId(), tenants.getModeByEnabledTenantCode("on" + u).getId());
        // The enabled lookup returns null for a disabled tenant, even though the plain lookup
        // finds it.
        assertNull(tenants.getModeByEnabledTenantCode("off" + u));
        assertNull(tenants.getModeByTenantCode("none" + u));

        MyInteger records = new MyInteger(), pages = new MyInteger();
        // IsEnabled = 1 drops the "off" tenant, leaving 2 records. Ascending order by code puts
        // "more" before "on".
        List<Tenantor> page = tenants.getListByPage("TenantCode like '%" + u + "' and IsEnabled = 1", "TenantCode", 1, 10, records, pages, 1);
        assertEquals(2, records.getValue());
        assertEquals(List.of("more" + u, "on" + u), page.stream().map(Tenantor::getTenantCode).toList());
    }

    /**
     * Inserts one status value for an object code under one tenant.
     */
    SystemStatus value(String objCode, String tenant, String value) {
        SystemStatus s = new SystemStatus();
        s.setId(Guid.getNewGuid());
        s.setObjCode(objCode);
        s.setTenantId(tenant);
        s.setCurrentValue(value);
        status.insert(s);
        return s;
    }

    @Test
    void statusValuesAreKeptPerTenant() {
        String code = "loginLogTableYear" + u;
        // Two rows share one object code and differ only by tenant.
        SystemStatus a = value(code, "A" + u, "2022"), b = value(code, "B" + u, "2022");
        assertTrue(status.isExistObjCode(code, "A" + u));
        assertFalse(status.isExistObjCode(code, "C" + u));
        // The update by code and tenant reports true when a row changed. For tenant C no row
        // matches, so it returns false.
        assertTrue(status.updateCurrentValueByObjCodeTenantId("2027", code, "A" + u));
        assertFalse(status.updateCurrentValueByObjCodeTenantId("2027", code, "C" + u));
        assertEquals("2027", status.getModel(a.getId()).getCurrentValue());
        // B's row keeps 2022, so the update above was limited to tenant A.
        assertEquals("2022", status.getModel(b.getId()).getCurrentValue());
        // Deleting by tenant removes A's row only. B's row with the same code remains.
        assertTrue(status.deleteByTenantId("A" + u));
        assertFalse(status.isExistObjCode(code, "A" + u));
        assertTrue(status.isExistObjCode(code, "B" + u));
        MyInteger records = new MyInteger(), pages = new MyInteger();
        // An empty order string is accepted by the paging call.
        assertEquals("2022", status.getListByPage("ObjCode = '" + code + "'", "", 1, 10, records, pages, 1).get(0).getCurrentValue());
        assertEquals(1, records.getValue());
    }
}
