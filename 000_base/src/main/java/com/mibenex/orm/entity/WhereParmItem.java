package com.mibenex.orm.entity;

import com.mibenex.orm.enums.DbType;
import com.mibenex.orm.enums.PrendType;

/**
 * One search condition: request key, column, comparison and data type.
 */
public class WhereParmItem {

    private final String parmKey;
    private final String columnName;
    private final PrendType prendType;
    private final DbType dataType;
    private String value;

    public WhereParmItem(String parmKey, String columnName, PrendType prendType) {
        this(parmKey, columnName, prendType, DbType.String);
    }

    public WhereParmItem(String parmKey, String columnName, PrendType prendType, DbType dataType) {
        this.parmKey = parmKey;
        this.columnName = columnName;
        this.prendType = prendType;
        this.dataType = dataType;
    }

    public String getParmKey() {
        return parmKey;
    }

    public String getColumnName() {
        return columnName;
    }

    public PrendType getPrendType() {
        return prendType;
    }

    public DbType getDataType() {
        return dataType;
    }

    /** A fixed value; when null the value is read from the request parameter parmKey. */
    public String getValue() {
        return value;
    }
}
