package com.mibenex.base.core.entity;

/**
 * A key and its value, read from JSON ({"key":..,"value":..}).
 */
public class KeyValue {

    private String key;
    private Object value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
