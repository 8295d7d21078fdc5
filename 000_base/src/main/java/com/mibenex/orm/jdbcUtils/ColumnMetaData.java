package com.mibenex.orm.jdbcUtils;

/**
 * One column of a query result: its label and the table it comes from.
 */
public class ColumnMetaData {

    private final String name;
    private final String tableName;

    public ColumnMetaData(String name, String tableName) {
        this.name = name;
        this.tableName = tableName;
    }

    public String getName() {
        return name;
    }

    public String getTableName() {
        return tableName;
    }
}
