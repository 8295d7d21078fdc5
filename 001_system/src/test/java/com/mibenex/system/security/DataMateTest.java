/*
 * Exercises DataMate on a throwaway table in the application database and on one in an external
 * schema, covering insert, update, select, delete and single-row model reads. Each test creates
 * its table under a random suffix and works through a logged-in mock session whose request
 * parameters Web.request sets. In these tests, calls passed true follow a Web.request, and calls
 * passed false follow set calls on the instance. A finally block removes the grid configuration,
 * clears its cache and drops the table, so a failed assertion leaves no table or cached config
 * behind.
 */
package com.mibenex.system.security;

import static com.mibenex.system.security.ExternalSourceTest.rand;
import static org.junit.jupiter.api.Assertions.*;

import com.mibenex.system.Application;
import com.mibenex.system.Web;
import com.mibenex.system.security.dataAction.DataMate;
import com.mibenex.system.security.datagrid.DataGridHelper;
import com.mibenex.system.security.datagrid.GridConfigFactory;
import com.mibenex.system.security.impl.iservices.IGridConfigService;
import com.mibenex.system.security.impl.model.DataService;
import com.mibenex.system.security.impl.model.GridConfig;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

/** DataMate: one table row inserted, updated, selected and deleted, from the request or by fields, here and on an external source. */
@SpringBootTest(classes = Application.class)
class DataMateTest {
    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    IGridConfigService configs;

    @AfterEach
    void done() {
        // Runs after every test so that request state built by Web.request in one test is not seen
        // by the next.
        Web.clear();
    }

    @Test
    void rowFromRequestAndByFields() throws Exception {
        // The random suffix gives each run its own table, so leftovers from another run cannot
        // collide.
        String t = "t6m_" + rand();
        // Mixed column types make the insert convert request strings: "5" becomes INT 5, "2.5"
        // becomes DECIMAL 2.50, and the date-time text becomes a Timestamp.
        jdbc.execute("CREATE TABLE " + t + " (RowId VARCHAR(50) PRIMARY KEY, Code VARCHAR(50), Name VARCHAR(100), Num INT, Price DECIMAL(10,2), CreatedTime DATETIME)");
        try {
            MockHttpSession s = DataServiceActionTest.login("t6mate", "T1");
            // No rowId is sent, so the generated key is read back from the row that has Code C1.
            Web.request(s, "code", "C1", "name", "N1", "num", "5", "price", "2.5", "createdTime", "2024-03-04 05:06:07");
            assertEquals(1, new DataMate(t).insert(true));
            Map<String, Object> row = jdbc.queryForMap("select * from " + t + " where Code='C1'");
            String id = (String) row.get("RowId");
            assertEquals(5, row.get("Num"));
            // BigDecimal equality counts scale, so the expected value is written as "2.50" to
            // match the column's two decimals.
            assertEquals(new BigDecimal("2.50"), row.get("Price"));
            assertEquals(Timestamp.valueOf("2024-03-04 05:06:07"), row.get("CreatedTime"));

            // When rowId is supplied, the row is stored under that key, as the lookup by RowId R2
            // confirms.
            Web.request(s, "rowId", "R2", "code", "C2", "name", "N2");
            assertEquals(1, new DataMate(t).insert(true));
            assertEquals("N2", jdbc.queryForObject("select Name from " + t + " where RowId='R2'", String.class));

            // keyId names the row to change, and only name is sent; the select below sees N1b.
            Web.request(s, "keyId", id, "name", "N1b");
            assertEquals(1, new DataMate(t).update(true));
            // The select filters on the request's code C1; adding "Num > 5" drops that row because
            // its Num is exactly 5.
            Web.request(s, "code", "C1");
            assertEquals("N1b", new DataMate(t).select(true, "").get(0).get("Name"));
            assertEquals(0, new DataMate(t).select(true, "Num > 5").size());
            Web.request(s, "keyId", "R2");
            // Columns is keyed by the lower-case name although the table column is Name.
            assertEquals("N2", new DataMate(t).getDataMateRowModel(true, "").Columns.get("name").getValue());

            // The request still holds keyId R2, but insert(false) writes only the values set on
            // the instance; get with a default returns the stored value because it is present.
            DataMate m = new DataMate(t);
            m.set("RowId", "R3");
            m.set("Code", "C3");
            assertEquals(1, m.insert(false));
            assertEquals("C3", m.get("Code"));
            assertEquals("C3", m.get("Code", "none"));
            // A fresh instance means only Name is written, and only to the row matched by the
            // explicit condition.
            m = new DataMate(t);
            m.set("Name", "N3");
            assertEquals(1, m.update(false, "RowId = 'R3'"));
            assertEquals("N3", jdbc.queryForObject("select Name from " + t + " where RowId='R3'", String.class));
            assertEquals("N3", new DataMate(t).getModel(false, DataService.class, "RowId = 'R3'").getName());

            // Called before getModelByField, which then yields the code column's config; the cache
            // is cleared after the update so the next DataMate sees the unique flag.
            DataGridHelper.getDataGridDefinition(t, null, null, "", "");
            GridConfig code = configs.getModelByField(t, "code");
            code.setIsUnique(true);
            configs.update(code);
            GridConfigFactory.clearCache(t);
            Web.request(s, "code", "C1", "name", "again");
            m = new DataMate(t);
            // A duplicate C1 makes insert return -1, with a message naming the clashing value.
            assertEquals(-1, m.insert(true));
            assertTrue(m.getMessage().contains("C1"), m.getMessage());

            // Two comma-separated keys with idField rowId delete both rows, leaving only R3.
            Web.request(s, "keyId", id + ",R2", "idField", "rowId");
            assertEquals(2, new DataMate(t).delete(true, ""));
            assertEquals(1, jdbc.queryForObject("select count(*) from " + t, Integer.class));
            // With no keyId in the request, delete throws rather than running without a condition.
            Web.request(s);
            assertThrows(RuntimeException.class, () -> new DataMate(t).delete(true, ""));
        } finally {
            configs.deleteByTableName(t);
            GridConfigFactory.clearCache(t);
            jdbc.execute("DROP TABLE " + t);
        }
    }

    @Test
    void noConditionRefusedOnTableNamedWithAnd() {
        String t = "t6brand_" + rand();
        jdbc.execute("CREATE TABLE " + t + " (Code VARCHAR(50))");
        try {
            jdbc.execute("INSERT INTO " + t + " VALUES ('B1')");
            DataMate m = new DataMate(t);
            m.set("Code", "B2");
            assertThrows(RuntimeException.class, () -> m.update(false, ""));
            assertThrows(RuntimeException.class, () -> new DataMate(t).delete(false, ""));
            assertEquals("B1", jdbc.queryForObject("select Code from " + t, String.class));
        } finally {
            jdbc.execute("DROP TABLE " + t);
        }
    }

    @Test
    void rowOnExternalSource() throws Exception {
        // Passing this source code as the last constructor argument sends statements to the
        // mibenex_ext schema.
        String code = ExternalSourceTest.source(jdbc, true, "mibenex").getDbCode();
        String t = "t6mx_" + rand();
        jdbc.execute("CREATE TABLE mibenex_ext." + t + " (Id VARCHAR(50) PRIMARY KEY, Code VARCHAR(50))");
        try {
            MockHttpSession s = DataServiceActionTest.login("t6mate", "T1");
            Web.request(s, "code", "E1");
            assertEquals(1, new DataMate(t, "", code).insert(true));
            assertEquals(1, jdbc.queryForObject("select count(*) from mibenex_ext." + t + " where Code='E1'", Integer.class));
            // Counts rows through the external source, with the request still holding code E1.
            assertEquals(1, new DataMate(t, false, code).select(true, "").size());
            // With true, the first argument is a select statement; both an explicit condition and
            // the request's code=E1 return the E1 row.
            assertEquals("E1", new DataMate("select Code from " + t + " where 1=1", true, code).select(false, "Id is not null").get(0).get("Code"));
            assertEquals("E1", new DataMate("select Code from " + t + " where 1=1", true, code).select(true, "").get(0).get("Code"));
            // No row has Id nope, so update affects nothing and returns 0 instead of failing.
            Web.request(s, "keyId", "nope", "code", "E2");
            assertEquals(0, new DataMate(t, "", code).update(true));

            // The source is created with false; only the message part before the first colon is
            // compared.
            DataMate off = new DataMate(t, "", ExternalSourceTest.source(jdbc, false, "mibenex").getDbCode());
            off.set("Id", "x");
            assertEquals("DB数据源已停用", assertThrows(Exception.class, () -> off.insert(false)).getMessage().split(":")[0]);

            // The grid definition is built against the external source so the code column can be
            // marked unique.
            DataGridHelper.getDataGridDefinition(t, null, null, "", code);
            GridConfig unique = configs.getModelByField(t, "code");
            unique.setIsUnique(true);
            configs.update(unique);
            GridConfigFactory.clearCache(t);
            Web.request(s, "code", "E1");
            // A second E1 is refused with -1; with an empty request there is no code, so the
            // unique check passes, and Id is filled without being sent.
            assertEquals(-1, new DataMate(t, "", code).insert(true));
            Web.request(s);
            assertEquals(1, new DataMate(t, "", code).insert(true));
        } finally {
            configs.deleteByTableName(t);
            GridConfigFactory.clearCache(t);
            jdbc.execute("DROP TABLE mibenex_ext." + t);
        }
    }
}
