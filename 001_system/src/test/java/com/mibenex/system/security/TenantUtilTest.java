/*
 * Tests TenantUtil: the default tenant settings, the shared-table list, character cleanup of
 * tenant ids, and seeding and removing a tenant's necessary data. Results are checked straight in
 * the database through JdbcTemplate. The second test creates a category group, seeds root
 * categories for a fresh tenant, then deletes that tenant's data. It verifies that a dictionary
 * row of another tenant survives.
 */
package com.mibenex.system.security;

import static org.junit.jupiter.api.Assertions.*;

import com.mibenex.system.Application;
import com.mibenex.system.security.impl.iservices.ICategoryGroupService;
import com.mibenex.system.security.impl.iservices.IDataDictService;
import com.mibenex.system.security.impl.model.CategoryGroup;
import com.mibenex.system.security.impl.model.DataDict;
import com.mibenex.system.security.utils.TenantUtil;
import java.util.*;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/** Tenant settings, shared tables, a new tenant's root categories and the removal of its necessary data. */
@SpringBootTest(classes = Application.class)
class TenantUtilTest {
    @Autowired
    ICategoryGroupService groups;
    @Autowired
    IDataDictService dicts;
    @Autowired
    JdbcTemplate jdbc;

    /**
     * Inserts one dictionary entry under the given tenant with fixed type, key, name and value.
     */
    void dict(String tenant) {
        DataDict d = new DataDict();
        d.setConfigId(UUID.randomUUID().toString());
        d.setConfigType("Kind");
        d.setConfigKey("k");
        d.setConfigName("K");
        d.setConfigValue("k");
        d.setTenantId(tenant);
        dicts.insert(d);
    }

    /**
     * Counts a table's rows for one tenant. The table name is concatenated and the tenant is bound
     * as a parameter.
     */
    int count(String table, String tenant) {
        return jdbc.queryForObject("select count(*) from " + table + " where TenantId = ?", Integer.class, tenant);
    }

    @Test
    void settingsAndSharedTables() {
        // Defaults: single-tenant and no branch companies.
        assertFalse(TenantUtil.getIsMultiTenant());
        assertFalse(TenantUtil.getIsEnableBranchCompany());
        assertEquals(List.of("mibenex_sys_tenantor"), TenantUtil.getTenantSharedList());
        // The shared list holds the table name in lower case, yet a mixed-case name still matches.
        assertTrue(TenantUtil.isTenantShared("MIBENEX_SYS_Tenantor"));
        assertFalse(TenantUtil.isTenantShared("sys_users"));
        // Hyphens and underscores are dropped: "t-01_a" becomes "t01a".
        assertEquals("t01a", TenantUtil.replaceTenantIdUnsupportedChar("t-01_a"));
    }

    @Test
    void tenantCategoriesAndNecessaryData() {
        String u = UUID.randomUUID().toString().substring(0, 8), tenant = "tn" + u;
        CategoryGroup g = new CategoryGroup();
        g.setId(UUID.randomUUID().toString());
        g.setGroupKey("Group" + u);
        g.setGroupName("Group " + u);
        groups.insert(g);
        // Seeds root categories for the tenant, including one for the group inserted just above.
        TenantUtil.initailTenantCategory(tenant);
        Map<String, Object> root = jdbc.queryForMap("select * from mibenex_sys_Category where TenantId = ? and GroupKey = ?", tenant, g.getGroupKey());
        // A root row has code tenant + "Root", parent "Root" and order number 100.
        assertEquals(List.of(tenant + "Root", "Root", 100), List.of(root.get("CategoryCode"), root.get("ParentId"), root.get("OrderNo")));
        // Row count equals distinct group count, so each group gets exactly one root.
        assertEquals(count("mibenex_sys_Category", tenant),
                jdbc.queryForObject("select count(distinct GroupKey) from mibenex_sys_Category where TenantId = ?", Integer.class, tenant));
        dict(tenant);
        dict("other" + tenant);
        // Removes the tenant's categories and dictionary rows. The row of "other" + tenant must
        // remain.
        TenantUtil.deleteInitailNecessaryData(tenant);
        assertEquals(List.of(0, 0, 1), List.of(count("mibenex_sys_Category", tenant), count("mibenex_sys_DataDict", tenant),
                count("mibenex_sys_DataDict", "other" + tenant)));
    }
}
