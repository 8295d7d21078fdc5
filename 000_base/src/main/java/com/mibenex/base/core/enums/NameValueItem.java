/*
 * A mutable pair of a posted field's name and value. The no-arg constructor and setters let it be
 * filled as a bean; the other constructor sets both at once.
 */
package com.mibenex.base.core.enums;

/**
 * A posted form value: its (possibly dotted) name and value.
 */
public class NameValueItem {

    private String name;
    private Object value;

    public NameValueItem() {
    }

    public NameValueItem(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
