package com.mibenex.base.core.entity;

/**
 * An int passed by reference, e.g. the record and page counts a paged query fills.
 */
public class MyInteger {

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
