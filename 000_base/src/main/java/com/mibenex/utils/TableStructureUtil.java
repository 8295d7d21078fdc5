package com.mibenex.utils;

import com.mibenex.base.core.utils.AppUtil;

import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;

/**
 * Renames and copies tables of the program's own database (MariaDB).
 */
public class TableStructureUtil {

    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(AppUtil.getBean(DataSource.class));
    }

    private static boolean isExistTable(JdbcTemplate jdbc, String tableName) {
        Integer n = jdbc.queryForObject("select count(*) from information_schema.TABLES"
                + " where TABLE_SCHEMA = database() and lower(TABLE_NAME) = lower(?)", Integer.class, tableName);
        return n != null && n > 0;
    }

    /**
     * Renames oldTableName to newTableName; does nothing when newTableName already exists.
     */
    public static boolean modifyTableName(String dbType, String oldTableName, String newTableName) {
        JdbcTemplate jdbc = jdbc();
        if (isExistTable(jdbc, newTableName)) {
            return false;
        }
        jdbc.execute("RENAME TABLE " + oldTableName + " TO " + newTableName);
        return true;
    }

    /**
     * Creates the empty table newTable with the structure of sourceTable, unless it exists.
     */
    public static void copyTableStructure(String sourceTable, String newTable) {
        jdbc().execute("CREATE TABLE IF NOT EXISTS " + newTable + " LIKE " + sourceTable);
    }
}
