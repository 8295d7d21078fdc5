/*
 * Integration tests that register a second MySQL schema as a data-source row, reach it through
 * JDBCUtils by the row's code, and read its tables, columns and grid data, plus tests of local
 * table, view and column metadata. Most tests call source, which creates the mibenex_ext schema,
 * stores an encrypted password and inserts the row. They then look the source up only by its code.
 * Table names and codes carry a random suffix from rand so runs do not collide. Finally blocks
 * drop the tables, delete grid config rows with their cached config, and release any request bound
 * through Web.request.
 */
package com.mibenex.system.security;

import static org.junit.jupiter.api.Assertions.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mibenex.base.core.app.AppConfig;
import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.orm.jdbcs.JdbcTemplateHelper;
import com.mibenex.system.Application;
import com.mibenex.system.Web;
import com.mibenex.system.security.datagrid.DBColumn;
import com.mibenex.system.security.datagrid.DataGridHelper;
import com.mibenex.system.security.datagrid.GridConfigFactory;
import com.mibenex.system.security.impl.iservices.IDataBaseSourceService;
import com.mibenex.system.security.impl.iservices.IDataGridService;
import com.mibenex.system.security.impl.iservices.IGridConfigService;
import com.mibenex.system.security.impl.model.DataBaseSource;
import com.mibenex.system.security.utils.JDBCUtils;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/** External data sources (JDBCUtils, DataBaseSourceService), a grid on one, and database metadata through DataGridService. */
@SpringBootTest(classes = Application.class)
class ExternalSourceTest {
    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    IDataBaseSourceService sources;
    @Autowired
    IDataGridService grid;
    @Autowired
    IGridConfigService configs;

    /**
     * Takes the first ten hex digits of a random UUID with its dashes stripped, giving a short
     * suffix that keeps source codes and table names distinct between calls and runs.
     */
    static String rand() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 10);
    }

    /**
     * Builds a source that points at the local server's mibenex_ext schema as user mibenex, so
     * enabled and pwd are the only things a test varies to get a working, disabled or
     * wrongly-passworded source. The schema is created first so a correct source can connect. The
     * row is inserted through the bean from AppUtil because a static method cannot use the
     * injected fields.
     */
    static DataBaseSource source(JdbcTemplate jdbc, boolean enabled, String pwd) throws Exception {
        jdbc.execute("CREATE DATABASE IF NOT EXISTS mibenex_ext");
        DataBaseSource s = new DataBaseSource();
        s.setId(UUID.randomUUID().toString());
        s.setDbCode("t6ext_" + rand());
        s.setTitle("ext");
        s.setDbType("mysql");
        s.setIp("127.0.0.1");
        s.setPort("3306");
        s.setDbName("mibenex_ext");
        s.setUserName("mibenex");
        s.setPwd(encrypt(pwd));
        s.setIsEnabled(enabled);
        AppUtil.getBean(IDataBaseSourceService.class).insert(s);
        return s;
    }

    /**
     * Triple DES in ECB mode with PKCS5 padding, keyed by the UTF-8 bytes of the mibenex.des3Key
     * setting, with the cipher bytes Base64-encoded, so the row holds the password in encrypted
     * text form. A key of a length DESede does not accept makes init throw.
     */
    static String encrypt(String text) throws Exception {
        Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AppConfig.getApp("mibenex.des3Key").getBytes(StandardCharsets.UTF_8), "DESede"));
        return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    void sourceIsReachedByCodeAndItsTablesAreRead() throws Exception {
        String code = source(jdbc, true, "mibenex").getDbCode();
        String table = "t6x_" + rand();
        // Id is the primary key and Title carries a column comment, so the checks below can see
        // isPK on the first column and the comment as the second column's field description.
        jdbc.execute("CREATE TABLE mibenex_ext." + table + " (Id VARCHAR(50) PRIMARY KEY, Title VARCHAR(100) COMMENT 'Heading')");
        try {
            // The template must report mibenex_ext as its current database. A second lookup with
            // the same code returns the very same object, so templates are kept per code.
            JdbcTemplateHelper ext = JDBCUtils.getJdbcTemplateByCode(code);
            assertEquals("mibenex_ext", ext.queryForString("select database()"));
            assertSame(ext, JDBCUtils.getJdbcTemplateByCode(code));
            // Opening the external source leaves the local instance on the application's own
            // mibenex schema.
            assertEquals("mibenex", JDBCUtils.getLocalInstance().queryForString("select database()"));
            assertEquals("mibenex_ext", sources.getModelBydbCode(code).getDbName());

            // With the code, listings and existence checks search the external schema and find the
            // table. Without a code, the local schema is searched, where the table does not exist.
            assertTrue(names(grid.getAllTable(code)).contains(table));
            assertTrue(grid.isExistDbTableByDbSourceCode(table, code));
            assertFalse(grid.isExistDbTable(table));
            List<DBColumn> cols = grid.getDBColumn(table, code);
            // Columns come back in table order, Id then Title, read out through their fieldName
            // property.
            assertEquals("Id,Title", String.join(",", CollectionUtil.listT2ListString(cols, "fieldName")));
            assertTrue(cols.get(0).getIsPK());
            assertEquals("Heading", cols.get(1).getFieldDescription());

            // Two rows give a known total of 2 and let the descending sort be checked: 'two' sorts
            // after 'one', so it comes first.
            jdbc.update("INSERT INTO mibenex_ext." + table + " VALUES ('x1','one'),('x2','two')");
            // Building the definition for an external table also stores grid config rows for it,
            // which is why the finally block deletes config rows and clears the config cache for
            // this table.
            assertNotNull(DataGridHelper.getDataGridDefinition(table, null, null, "", code));
            // The bound request carries sort=title and order=desc, which the page query picks up,
            // so the first row returned is 'two'.
            Web.request(DataServiceActionTest.login("t6ext", "T1"), "sort", "title", "order", "desc");
            JSONObject page = JSON.parseObject(DataGridHelper.getViewTableJsonData(table, null, null, code));
            assertEquals(2, page.getIntValue("total"));
            assertEquals("two", page.getJSONArray("rows").getJSONObject(0).getString("title"));

            // A disabled source and a code with no row both give null rather than a template.
            assertNull(JDBCUtils.getJdbcTemplateByCode(source(jdbc, false, "mibenex").getDbCode()));
            assertNull(JDBCUtils.getJdbcTemplateByCode("t6none_" + rand()));
        } finally {
            // The bound request is released and the stored and cached grid config removed before
            // the table is dropped, so later tests do not see config for a table that no longer
            // exists.
            Web.clear();
            configs.deleteByTableName(table);
            GridConfigFactory.clearCache(table);
            jdbc.execute("DROP TABLE mibenex_ext." + table);
        }
    }

    @Test
    void sameTableInSourceAndLocalDatabase() throws Exception {
        String code = source(jdbc, true, "mibenex").getDbCode();
        String table = "t6s_" + rand();
        // The local table has one column and the external one has two, so each column count shows
        // which schema was read.
        jdbc.execute("CREATE TABLE " + table + " (Id VARCHAR(50) PRIMARY KEY)");
        jdbc.execute("CREATE TABLE mibenex_ext." + table + " (Id VARCHAR(50) PRIMARY KEY, Title VARCHAR(100))");
        try {
            assertEquals(1, grid.getDBColumn(table).size());
            assertEquals(2, grid.getDBColumn(table, code).size());
            DataGridHelper.getDataGridDefinition(table, null, null, "", code);
            // Memo is added after the definition was built. The true argument re-reads the
            // external columns so the two-column list read earlier is replaced by three.
            jdbc.execute("ALTER TABLE mibenex_ext." + table + " ADD Memo VARCHAR(20)");
            grid.getDBColumn(table, code, true);
            Web.request(DataServiceActionTest.login("t6ext", "T1"));
            // Updating the config picks up Memo from the external table, giving three config rows,
            // not one from the same-named local table.
            assertTrue(DataGridHelper.UpdateTableDataGridConfig(table, null, null, "", code));
            assertEquals(3, configs.getListByTableName(table).size());
        } finally {
            Web.clear();
            configs.deleteByTableName(table);
            GridConfigFactory.clearCache(table);
            jdbc.execute("DROP TABLE " + table);
            jdbc.execute("DROP TABLE mibenex_ext." + table);
        }
    }

    @Test
    void failedSourceIsNotKeptAndSourcesArePaged() throws Exception {
        // A wrong password makes the lookup return null. That failure is not kept, so once the
        // corrected password is saved with update, the next lookup for the same code connects.
        DataBaseSource s = source(jdbc, true, "wrong");
        assertNull(JDBCUtils.getJdbcTemplateByCode(s.getDbCode()));
        s.setPwd(encrypt("mibenex"));
        sources.update(s);
        assertNotNull(JDBCUtils.getJdbcTemplateByCode(s.getDbCode()));

        // Out-parameters that getListByPage fills with the total record count and the page count.
        MyInteger total = new MyInteger(), pages = new MyInteger();
        // Filtered by this source's code, so exactly one row comes back on page 1 with page size
        // 10.
        List<DataBaseSource> page = sources.getListByPage("DbCode='" + s.getDbCode() + "'", " DbCode ", 1, 10, total, pages, 1);
        assertEquals(1, page.size());
        assertEquals(1, total.getValue());
        assertEquals("mibenex_ext", page.get(0).getDbName());
    }

    @Test
    void callersAtOnceShareOnePoolAndAFailedCheckClosesItsPool() throws Exception {
        // Four threads ask for the same new code at once. Every future must hold the same object,
        // so simultaneous first calls end up sharing one pool instead of each opening its own.
        String code = source(jdbc, true, "mibenex").getDbCode();
        ExecutorService callers = Executors.newFixedThreadPool(4);
        Callable<JdbcTemplateHelper> call = () -> JDBCUtils.getJdbcTemplateByCode(code);
        List<Future<JdbcTemplateHelper>> got = callers.invokeAll(Collections.nCopies(4, call));
        callers.shutdown();
        for (Future<JdbcTemplateHelper> f : got) {
            assertSame(got.get(0).get(), f.get());
        }

        DataBaseSource s = source(jdbc, true, "mibenex");
        // The validation query names a table that does not exist, so the connection check fails
        // and the lookup returns null even though the password is right.
        s.setValidationQuery("select 1 from no_such_table");
        sources.update(s);
        assertNull(JDBCUtils.getJdbcTemplateByCode(s.getDbCode()));
        // After a short pause for shutdown, no thread named with the source code followed by a
        // space may remain, showing that the pool opened for the failed check was closed rather
        // than left running.
        Thread.sleep(200);
        assertTrue(Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith(s.getDbCode() + " ")));
    }

    @Test
    void localTablesViewsAndColumns() {
        String table = "t6l_" + rand();
        jdbc.execute("CREATE TABLE " + table + " (Id VARCHAR(50) PRIMARY KEY, Code VARCHAR(50))");
        // A view over the table lets the listings below be told apart: tables only, views only,
        // and both.
        jdbc.execute("CREATE VIEW " + table + "_v AS SELECT Code FROM " + table);
        try {
            assertTrue(names(grid.getAllTable()).contains(table));
            assertFalse(names(grid.getAllTable()).contains(table + "_v"));
            assertTrue(names(grid.getAllView()).contains(table + "_v"));
            assertTrue(names(grid.getAllTableOrView()).containsAll(List.of(table, table + "_v")));
            assertTrue(grid.isExistDbTable(table));
            // The lowercase name "code" still matches the Code column. Name is absent until the
            // ALTER below.
            assertTrue(grid.isExistedDBColumn(table, "code"));
            assertFalse(grid.isExistedDBColumn(table, "Name"));
            jdbc.execute("ALTER TABLE " + table + " ADD Name VARCHAR(20)");
            // Without the refresh flag the two columns read earlier come back even though Name was
            // just added. Passing true re-reads the table and gives three.
            assertEquals(2, grid.getDBColumn(table).size());
            assertEquals(3, grid.getDBColumn(table, true).size());
            assertEquals("Name", grid.getDBColumnByFieldName(table, "Name").get(0).getFieldName());
        } finally {
            jdbc.execute("DROP VIEW " + table + "_v");
            jdbc.execute("DROP TABLE " + table);
        }
    }

    /**
     * Table listings come back as DBColumn objects, so only their tableName values are pulled out
     * for the contains checks.
     */
    static List<String> names(List<DBColumn> list) {
        return CollectionUtil.listT2ListString(list, "tableName");
    }
}
