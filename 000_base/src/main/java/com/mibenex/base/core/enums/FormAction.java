package com.mibenex.base.core.enums;

/**
 * The action a form is opened for (request parameter formAction).
 */
public enum FormAction {
    Add, Edit, View;

    /** The action of that name, ignoring case; null for blank or unknown input. */
    public static FormAction getEnumFromString(String value) {
        if (value == null) {
            return null;
        }
        for (FormAction action : values()) {
            if (action.name().equalsIgnoreCase(value.trim())) {
                return action;
            }
        }
        return null;
    }
}
