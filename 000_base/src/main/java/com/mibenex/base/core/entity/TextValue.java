/*
 * An immutable pair of a display text and its value. Both are set once in the constructor and
 * never change.
 */
package com.mibenex.base.core.entity;

/**
 * A display text and its value.
 */
public class TextValue {

    private final String text;
    private final String value;

    public TextValue(String text, String value) {
        this.text = text;
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
