package com.mibenex.orm.mapper;

import com.mibenex.orm.jdbcs.JdbcTemplateHelper;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Rules of the SQL the ORM builds, without a database.
 */
class OrmRulesTest {

    @Test
    void placeholdersBecomeParametersInOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("Name", "a");
        params.put("Id", 7);
        params.put("Time", "2024-01-02 03:04:05");
        List<Object> args = new ArrayList<>();
        String sql = JdbcTemplateHelper.toJdbcSql("UPDATE T SET Name = #{Name,jdbcType=VARCHAR},Time=#{ Time , jdbcType=TIMESTAMP}"
                + " where 1=1  And Id = #{Id} And Memo = #{Memo}", params, args);
        assertEquals("UPDATE T SET Name = ?,Time=? where 1=1  And Id = ? And Memo = ?", sql);
        assertEquals(Arrays.asList("a", "2024-01-02 03:04:05", 7, null), args);
    }

    @Test
    void pageQueryOfATable() {
        assertEquals("SELECT * FROM sys_Users WHERE TenantId='x' ORDER BY RealName asc LIMIT 10 OFFSET 20",
                MapperDbHelper.pageSql("sys_Users", "*", "", " RealName asc ", "TenantId='x'", 3, 10, "mysql"));
        assertEquals("SELECT COUNT(*) FROM sys_Users WHERE TenantId='x'",
                MapperDbHelper.countSql("sys_Users", "", "TenantId='x'"));
    }

    @Test
    void orderWithoutColumnAndEmptyWhereAreLeftOut() {
        assertEquals("SELECT * FROM sys_Users LIMIT 5 OFFSET 0",
                MapperDbHelper.pageSql("sys_Users", "*", "", "  desc ", "", 1, 5, "mysql"));
        assertEquals("SELECT * FROM sys_Users LIMIT 5 OFFSET 0",
                MapperDbHelper.pageSql("sys_Users", "*", "", null, null, 1, 5, "mysql"));
    }

    @Test
    void emptyTablePagesTheSqlAsDerivedTable() {
        assertEquals("SELECT a,b FROM ( select a,b from T ) t WHERE a = '1' LIMIT 10 OFFSET 0",
                MapperDbHelper.pageSql("", "a,b", " select a,b from T ", null, "a = '1'", 1, 10, "mysql"));
        assertEquals("SELECT COUNT(*) FROM ( select a,b from T ) t",
                MapperDbHelper.countSql("", " select a,b from T ", ""));
    }

    @Test
    void mapSqlInlinesQuotedLiterals() {
        assertEquals("select * from T where a = 'O''Brien' and b = '?' and c = NULL and d = '5'",
                MapperDbHelper.inlineValues("select * from T where a = ? and b = '?' and c = ? and d = ?",
                        Arrays.asList("O'Brien", null, 5)));
    }
}
