/*
 * Creates a fresh three-row table before each test and runs grid features against it. Names made
 * through name() are recorded, so teardown deletes their configs and cache entries before dropping
 * the table. Tests build grid definitions, which write GridConfig rows on first use, and page
 * through getViewTableJsonData using a request and session from Web and login. Results are reduced
 * to the total and the codes on the page, covering paging, sorting, searches, defaultWhere, tenant
 * and authorization filters, SQL sources, config updates and the config cache.
 */
package com.mibenex.system.security;

import static com.mibenex.system.security.DataServiceActionTest.login;
import static com.mibenex.system.security.ExternalSourceTest.rand;
import static org.junit.jupiter.api.Assertions.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mibenex.base.core.app.AppConfig;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.system.Application;
import com.mibenex.system.Web;
import com.mibenex.system.security.datagrid.DataGridDefinition;
import com.mibenex.system.security.datagrid.DataGridHelper;
import com.mibenex.system.security.datagrid.DataGridSoruceType;
import com.mibenex.system.security.datagrid.GridConfigFactory;
import com.mibenex.system.security.impl.iservices.IDataGridService;
import com.mibenex.system.security.impl.iservices.IGridConfigService;
import com.mibenex.system.security.impl.model.GridConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

/** Grids: definitions and configs made on first use, page JSON from a request, the config cache and service. */
@SpringBootTest(classes = Application.class)
class DataGridTest {
    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    IGridConfigService configs;
    @Autowired
    IDataGridService dbColumns;
    /**
     * Every table or config name a test creates, so teardown can clean them all up.
     */
    final List<String> names = new ArrayList<>();
    String t;

    @BeforeEach
    void table() {
        // Rows: A1 and B2 in tenant T1, C3 in T2, created in January, February and March 2024,
        // with Num 1 to 3.
        t = name("t6g_");
        jdbc.execute("CREATE TABLE " + t + " (Id VARCHAR(50) PRIMARY KEY, Code VARCHAR(50), Name VARCHAR(100), Num INT, TenantId VARCHAR(50), CreatedTime DATETIME)");
        jdbc.update("INSERT INTO " + t + " VALUES ('g1','A1','alpha',1,'T1','2024-01-05 10:00:00'),('g2','B2','beta',2,'T1','2024-02-05 10:00:00'),"
                + "('g3','C3','gamma',3,'T2','2024-03-05 10:00:00')");
    }

    @AfterEach
    void drop() {
        Web.clear();
        // Each recorded name loses its configs and cached entry, then the table itself is dropped.
        for (String n : names) {
            configs.deleteByTableName(n);
            GridConfigFactory.clearCache(n);
        }
        jdbc.execute("DROP TABLE " + t);
    }

    String name(String prefix) {
        // The name is recorded before it is returned, so it is cleaned up even if the test fails
        // right after.
        names.add(prefix + rand());
        return names.get(names.size() - 1);
    }

    /**
     * Marks a column searchable with the given operator, then clears the cached config. Without
     * that, the next page would still use the old list.
     */
    void search(String table, String field, String how) {
        GridConfig c = configs.getModelByField(table, field);
        c.setSearch(true);
        c.setSearchParamter(how);
        configs.update(c);
        GridConfigFactory.clearCache(table);
    }

    /**
     * params are name/value pairs. Sorting by code ascending is added unless a sort is given, so
     * row order is fixed. The result is "total=N" followed by the codes of that page's rows.
     */
    static List<String> page(String table, String source, DataGridSoruceType type, MockHttpSession s, String... params) {
        List<String> p = new ArrayList<>(List.of(params));
        if (!p.contains("sort")) {
            p.addAll(List.of("sort", "code", "order", "asc"));
        }
        Web.request(s, p.toArray(new String[0]));
        JSONObject page = JSON.parseObject(DataGridHelper.getViewTableJsonData(table, source, type, ""));
        List<String> codes = new ArrayList<>(List.of("total=" + page.getIntValue("total")));
        codes.addAll(CollectionUtil.listT2ListString(page.getJSONArray("rows"), "code"));
        return codes;
    }

    static List<String> fields(List<GridConfig> list) {
        return list.stream().map(GridConfig::getfield).toList();
    }

    static GridConfig find(List<GridConfig> list, String field) {
        return list.stream().filter(c -> c.getfield().equals(field)).findFirst().orElse(null);
    }

    @Test
    void gridOfATablePagedSortedAndSearched() throws Exception {
        // The first call creates the configs: id as the frozen column and the other five as
        // regular columns, with lowercased field names.
        DataGridDefinition def = DataGridHelper.getDataGridDefinition(t, null, null, "", "");
        assertEquals("id", def.getColumnInfo().getFrozenColumns().get(0).getfield());
        assertEquals(5, def.getColumnInfo().getColumns().size());
        DataGridHelper.getDataGridDefinition(t, null, null, "", "");
        // The repeated call reuses the existing configs, so there are still six rows, not twelve.
        assertEquals(6, configs.getListByTableName(t).size());
        search(t, "name", "like");
        search(t, "num", "bigEqual");
        // The "bowteen" operator takes a from~to value, as the createdTime search below shows.
        search(t, "createdTime", "bowteen");

        MockHttpSession s = login("t6grid", "T1");
        // Two rows per page, descending: page 1 gives C3 and B2, page 2 gives A1. The sort name
        // "Code" matches the field regardless of case.
        assertEquals(List.of("total=3", "C3", "B2"), page(t, null, null, s, "page", "1", "rows", "2", "sort", "code", "order", "desc"));
        assertEquals(List.of("total=3", "A1"), page(t, null, null, s, "page", "2", "rows", "2", "sort", "Code", "order", "desc"));
        // "like" on name: "et" matches only beta; bigEqual with 2 then matches Num 2 and 3.
        assertEquals(List.of("total=1", "B2"), page(t, null, null, s, "name", "et"));
        assertEquals(List.of("total=2", "B2", "C3"), page(t, null, null, s, "num", "2"));
        // searchtext is matched across the listed fields; "amm" is found only in gamma.
        assertEquals(List.of("total=1", "C3"), page(t, null, null, s, "searchtext", "amm", "searchfields", "name,code"));
        // The row at 10:00 on the end date is included, so the upper bound covers that whole day.
        assertEquals(List.of("total=1", "B2"), page(t, null, null, s, "createdTime", "2024-02-01~2024-02-05"));
        assertEquals(List.of("total=2", "B2", "C3"), page(t, null, null, s, "defaultWhere", "Code <> 'A1'"));
        // defaultWhere containing a comment marker or a subquery is expected to be rejected with a
        // RuntimeException.
        assertThrows(RuntimeException.class, () -> page(t, null, null, s, "rows", "2", "defaultWhere", "Code <> 'x' --"));
        assertThrows(RuntimeException.class, () -> page(t, null, null, s, "defaultWhere", "Code in (select Code from " + t + ")"));
        // An unknown sort column does not fail the query; all three rows still come back.
        assertEquals(3, page(t, null, null, s, "sort", "nosuch;drop").size() - 1);

        // A table that does not exist gives a null definition, and paging it throws.
        assertNull(DataGridHelper.getDataGridDefinition(name("t6none_"), null, null, "", ""));
        assertThrows(RuntimeException.class, () -> page(names.get(names.size() - 1), null, null, s));
    }

    @Test
    void tenantAndAuthorisationFilters() throws Exception {
        DataGridHelper.getDataGridDefinition(t, null, null, "", "");
        MockHttpSession s = login("t6grid", "T1");
        // Multi-tenancy is switched on by system property, and tenantShared is set to empty only
        // when not configured; both are cleared afterwards.
        System.setProperty("mibenex.multiTenant", "true");
        if (AppConfig.getApp("mibenex.tenantShared") == null) {
            System.setProperty("mibenex.tenantShared", "");
        }
        try {
            assertEquals(List.of("total=2", "A1", "B2"), page(t, t, null, s));
            assertEquals(List.of("total=2", "A1", "B2"), page(t, null, null, s));
            assertEquals(List.of("total=2", "A1", "B2"), page(t, t, null, s, "defaultWhere", "TenantId <> ''"));
            // The tenant filter still applies around the OR: "C3 or A1" yields only A1 because C3
            // belongs to T2.
            assertEquals(List.of("total=1", "A1"), page(t, t, null, s, "defaultWhere", "Code = 'C3' or Code = 'A1'"));
        } finally {
            System.clearProperty("mibenex.multiTenant");
            System.clearProperty("mibenex.tenantShared");
        }

        String acc = "t6auth_" + rand();
        MockHttpSession user = login(acc, "T1");
        // Authorization filter type 6 on the code column: an account with no grants sees no rows.
        assertEquals(List.of("total=0"), page(t, null, null, user, "filterAuthorizeType", "6", "filterAuthorizeField", "code"));
        String def = UUID.randomUUID().toString();
        jdbc.update("insert into mibenex_sys_AuthorizeDef (AuthorizeId, AuthorizeType, TenantId) values (?,6,'T1')", def);
        jdbc.update("insert into mibenex_sys_AuthorizeSource (AuthorizeSourceId, AuthorizeId, EntityKey, TenantId) values (?,?,'B2','T1')", UUID.randomUUID().toString(), def);
        jdbc.update("insert into mibenex_sys_AuthorizeUser (AuthorizeUserId, AuthorizeId, MemberKey, PowerType, TenantId) values (?,?,?,'user','T1')", UUID.randomUUID().toString(), def, acc);
        // A type-6 grant of entity key B2 to the account as a user lets it see only B2.
        assertEquals(List.of("total=1", "B2"), page(t, null, null, user, "filterAuthorizeType", "6", "filterAuthorizeField", "code"));
        // Four entries means the total line plus all three codes, so admin is not filtered.
        assertEquals(4, page(t, null, null, login("admin", "T1"), "filterAuthorizeType", "6", "filterAuthorizeField", "code").size());
        // A filter field that is not a grid column makes the query throw.
        assertThrows(RuntimeException.class, () -> page(t, null, null, user, "filterAuthorizeType", "6", "filterAuthorizeField", "nosuch"));
    }

    @Test
    void gridOfSqlAndConfigUpdates() throws Exception {
        String q = name("t6q_");
        String sql = "select Code, Name, Num*2 as Dbl from " + t;
        DataGridDefinition def = DataGridHelper.getDataGridDefinition(q, sql, DataGridSoruceType.sql, "", "");
        // For an SQL source, fields come from the lowercased column aliases, and the computed Dbl
        // is typed nvarchar.
        assertEquals(List.of("code", "dbl", "name"), fields(def.getGridConfigList()).stream().sorted().toList());
        assertEquals("nvarchar", find(def.getGridConfigList(), "dbl").getDataType());
        MockHttpSession s = login("t6grid", "T1");
        Web.request(s, "sort", "dbl", "order", "desc", "rows", "2");
        JSONObject page = JSON.parseObject(DataGridHelper.getViewTableJsonData(q, sql, DataGridSoruceType.sql, ""));
        assertEquals(3, page.getIntValue("total"));
        // Sorted by dbl descending, the first row is C3 with 3*2 = 6, and total stays 3 although
        // rows is 2.
        assertEquals(6, page.getJSONArray("rows").getJSONObject(0).getIntValue("dbl"));
        // The update adds a config for the new Ref column, and that config is hidden.
        assertTrue(DataGridHelper.UpdateTableDataGridConfig(q, sql.replace(" from", ", Id as Ref from"), DataGridSoruceType.sql, "", ""));
        assertTrue(find(GridConfigFactory.getGridConfigList(q), "ref").gethidden());

        String c = name("t6c_");
        // Configs are stored under the config name c rather than the table name, six of them.
        DataGridHelper.getDataGridDefinition(t, null, null, c, "");
        assertEquals(6, GridConfigFactory.getGridConfigList(c).size());
        jdbc.execute("ALTER TABLE " + t + " ADD Memo VARCHAR(20)");
        // Called after the ALTER so that the update picks up Memo, as the next lookup shows.
        dbColumns.getDBColumn(t, true);
        assertTrue(DataGridHelper.UpdateTableDataGridConfig(t, null, null, c, ""));
        GridConfig memo = find(GridConfigFactory.getGridConfigList(c), "memo");
        // A column added by the update gets order 9000, is hidden, and its creator is the session
        // account with "Real " in front.
        assertEquals(9000, memo.getOrderNum());
        assertTrue(memo.gethidden());
        assertEquals("Real t6grid", memo.getCreator());
        DataGridHelper.UpdateTableDataGridConfig(t, null, null, c, "");
        GridConfig note = new GridConfig("Note", "note", c);
        DataGridHelper.insertDataGridConfig(note);
        DataGridHelper.insertDataGridConfig(note);
        // A repeated update and a duplicate insert add nothing, so the count is 6 + memo + note =
        // 8.
        assertEquals(8, configs.getListByTableName(c).size());
    }

    @Test
    void gridConfigServiceAndCache() throws Exception {
        String c = name("t6c_");
        DataGridHelper.getDataGridDefinition(t, null, null, c, "");
        List<GridConfig> cached = GridConfigFactory.getGridConfigList(c);
        // The cache hands back the same list instance on each call.
        assertSame(cached, GridConfigFactory.getGridConfigList(c));
        GridConfig code = configs.getModelByField(c, "code");
        GridConfig other = configs.getModelByField(c, "name");
        // updateWidth takes ids joined by commas.
        assertTrue(configs.updateWidth(code.getId() + "," + other.getId(), 77));
        assertTrue(configs.updateOrderNum(code.getId(), 3));
        assertEquals("77", configs.getSingleColumnById("Width", other.getId()));
        assertEquals(3, configs.getModelById(code.getId()).getOrderNum());
        assertEquals(List.of(code.getId(), other.getId()), CollectionUtil.listT2ListString(configs.getListByInIds(code.getId() + "," + other.getId()), "id"));
        // The cached list still shows the old width 130 after the database update; only after
        // clearCache does 77 appear.
        assertEquals(130, find(GridConfigFactory.getGridConfigList(c), "code").getwidth());
        GridConfigFactory.clearCache(c);
        assertEquals(77, find(GridConfigFactory.getGridConfigList(c), "code").getwidth());
        // With true, only the id config is returned.
        assertEquals(List.of("id"), fields(configs.getListByTableName(c, true)));
        assertTrue(configs.deleteByTableName(c));
        assertFalse(configs.isExistTable(c));
        // A second delete finds nothing and returns false.
        assertFalse(configs.deleteByTableName(c));
        GridConfigFactory.clearAllCache();
        assertFalse(GridConfigFactory.containKey(c));
        // An unknown name gives an empty list rather than null.
        assertTrue(GridConfigFactory.getGridConfigList(c).isEmpty());
    }
}
