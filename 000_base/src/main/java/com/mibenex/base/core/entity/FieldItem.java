/*
 * Holds one column of a row: the property name, the matching database column name, an optional
 * title, and a value. Only the value can change after construction, through setValue. The
 * constructors chain, and each one adds one part.
 */
package com.mibenex.base.core.entity;

/**
 * A column of a data row: property name, database column and value.
 */
public class FieldItem {

    private String field;
    private String dbField;
    private Object value;
    /**
     * Set only by the four-argument constructor; null otherwise.
     */
    private String title;

    public FieldItem(String field, String dbField) {
        this.field = field;
        this.dbField = dbField;
    }

    public FieldItem(String field, String dbField, Object value) {
        this(field, dbField);
        this.value = value;
    }

    public FieldItem(String field, String dbField, Object value, String title) {
        this(field, dbField, value);
        this.title = title;
    }

    public String getField() {
        return field;
    }

    public String getDbField() {
        return dbField;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }
}
