package com.mibenex.orm.enums;

/**
 * Data type of a search column; String for any non-date column.
 */
public enum DbType {
    String, Date, DateTime, DateTime2
}
