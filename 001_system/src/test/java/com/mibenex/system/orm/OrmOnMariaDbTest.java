package com.mibenex.system.orm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.datasource.DataSourceUtil;
import com.mibenex.orm.jdbcUtils.ColumnMetaData;
import com.mibenex.orm.jdbcs.JdbcTemplateHelper;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.system.Application;
import com.mibenex.system.frame.impl.iservices.ICodeGenfieldService;
import com.mibenex.system.frame.impl.model.CodeGenfield;
import com.mibenex.system.security.utils.JDBCUtils;
import com.mibenex.utils.TableStructureUtil;
import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import javax.sql.DataSource;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/** Rules of the ORM framework on the program's MariaDB: paging, SQL text, mapped SQL, data sources, tables. */
@SpringBootTest(classes = Application.class)
class OrmOnMariaDbTest {
    @Autowired
    ICodeGenfieldService genfields;

    String fields(String gen) {
        for (int i = 1; i <= 3; i++) {
            CodeGenfield f = new CodeGenfield();
            f.setFieldId(gen + "-" + i);
            f.setRefGenId(gen);
            f.setFieldName("f" + i);
            f.setFieldOrderNo(i);
            f.setFieldLength(10);
            genfields.insert(f);
        }
        return gen;
    }

    @Test
    void pagingOfRawSqlAndColumnsMappedByName() {
        String gen = fields(UUID.randomUUID().toString());
        MyInteger records = new MyInteger();
        MyInteger pages = new MyInteger();
        List<Map<String, Object>> rows = MapperDbHelper.getListMapByProPageQuery("", "FieldName",
                "select FieldName, FieldOrderNo from mibenex_sys_code_genfield where RefGenId = '" + gen + "'",
                "  desc ", "", 2, 2, records, pages, 1);
        assertEquals(1, rows.size());
        assertEquals(3, records.getValue());
        assertEquals(2, pages.getValue());
        List<CodeGenfield> beans = MapperDbHelper.getListEntityByProPageQuery("mibenex_sys_code_genfield",
                "FieldId AS FIELDID, FieldName AS fieldname, NULL AS FieldLength, 'x' AS NoSuchProperty", "FieldOrderNo desc",
                "RefGenId = '" + gen + "'", 1, 10, records, pages, 1, CodeGenfield.class);
        assertEquals(List.of("f3", "f2", "f1"), beans.stream().map(CodeGenfield::getFieldName).collect(Collectors.toList()));
        assertEquals(gen + "-3", beans.get(0).getFieldId());
        assertEquals(0, beans.get(0).getFieldLength());
        genfields.deleteListByRefGenId(gen);
    }

    @Test
    void sqlTextWithPlaceholdersAndMappedSqlWithValuesInlined() throws Exception {
        String gen = fields("g'" + UUID.randomUUID());
        Map<String, Object> p = new HashMap<>();
        p.put("FieldTitle", "T");
        p.put("RefGenId", gen);
        p.put("FieldId", gen + "-1");
        assertEquals(1, MapperDbHelper.execute("UPDATE mibenex_sys_code_genfield SET FieldTitle = #{FieldTitle,jdbcType=VARCHAR}"
                + " where 1=1  And FieldId = #{FieldId}", p));
        String exist = "  select count(0) CountNumber from mibenex_sys_code_genfield WHERE 1=1 and FieldTitle = #{FieldTitle}"
                + " and RefGenId = #{RefGenId} ";
        assertTrue(MapperDbHelper.executeExist(exist, p));
        assertEquals("T", MapperDbHelper.getMapResultBySql("select FieldTitle from mibenex_sys_code_genfield"
                + " where FieldId = #{FieldId}", p).get("FieldTitle"));
        assertEquals(3, MapperDbHelper.getListMapBySql("  select * from mibenex_sys_code_genfield where 1=1  and RefGenId= #{RefGenId}",
                p, false).size());
        p.put("FieldTitle", "none");
        assertFalse(MapperDbHelper.executeExist(exist, p));
        p.put("FieldId", "none");
        assertNull(MapperDbHelper.getMapResultBySql("select * from mibenex_sys_code_genfield where FieldId = #{FieldId}", p));
        p.put("listStringID_0", gen + "-2");
        p.put("listStringID_1", gen + "-3");
        assertEquals(2, MapperDbHelper.execute("  Delete From  mibenex_sys_code_genfield  where 1=1 \tAnd FieldId in"
                + " (#{listStringID_0},#{listStringID_1}) And RefGenId = #{RefGenId}", p));
        String id = CodeGenfield.class.getName() + ".select";
        assertTrue(MapperDbHelper.isExistMapId(id));
        assertFalse(MapperDbHelper.isExistMapId(id + "None"));
        Map<String, Object> ht = new HashMap<>();
        ht.put("refGenId", gen);
        List<Map<String, Object>> left = JDBCUtils.getLocalInstance().queryForListMap(MapperDbHelper.getMapSql(id, ht));
        assertEquals(List.of(gen + "-1"), left.stream().map(r -> r.get("FieldId")).collect(Collectors.toList()));
        genfields.deleteListByRefGenId(gen);
    }

    @Test
    void dataSourcesAndTableStructure() throws Exception {
        JdbcTemplateHelper local = JDBCUtils.getLocalInstance();
        assertEquals("1", local.queryForString("select 1"));
        DataSource ds = DataSourceUtil.getNewHikariDataSource(DataSourceUtil.getUrl("mysql", "127.0.0.1", "3306", "mibenex", ""),
                "mibenex", "mibenex", DataSourceUtil.getDriverClassName("mysql"), "t" + UUID.randomUUID());
        try {
            JdbcTemplateHelper other = DataSourceUtil.getJdbcTempByDataSource(ds);
            assertEquals("mibenex", other.queryForString("select database()"));
            List<ColumnMetaData> cols = other.getSchemaBySql("select FieldId, RefGenId AS gen from mibenex_sys_code_genfield", "mysql");
            assertEquals(List.of("FieldId", "gen"), cols.stream().map(ColumnMetaData::getName).collect(Collectors.toList()));
            assertTrue(cols.get(1).getTableName().equalsIgnoreCase("mibenex_sys_code_genfield"));
        } finally {
            ((Closeable) ds).close();
        }
        String a = "t_" + UUID.randomUUID().toString().replace("-", "");
        String b = a + "_2022";
        local.execute("CREATE TABLE " + a + " (Id VARCHAR(50) PRIMARY KEY, Name VARCHAR(20))");
        local.execute("INSERT INTO " + a + " VALUES ('1', 'x')");
        try {
            assertTrue(TableStructureUtil.modifyTableName("mysql", a, b));
            TableStructureUtil.copyTableStructure(b, a);
            assertEquals("1", local.queryForString("select count(*) from " + b));
            assertEquals("0", local.queryForString("select count(*) from " + a));
            assertEquals(2, local.getSchemaBySql("select * from " + a, "mysql").size());
            assertFalse(TableStructureUtil.modifyTableName("mysql", a, b));
            assertEquals("1", local.queryForString("select count(*) from " + b));
        } finally {
            local.execute("DROP TABLE IF EXISTS " + a + ", " + b);
        }
    }
}
