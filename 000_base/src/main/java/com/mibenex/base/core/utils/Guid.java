package com.mibenex.base.core.utils;

import java.util.UUID;

/**
 * GUID strings (36 characters, lowercase, with dashes).
 */
public class Guid {

    private static final String EMPTY = "00000000-0000-0000-0000-000000000000";

    public static String getNewGuid() {
        return UUID.randomUUID().toString();
    }

    public static String getGuid() {
        return UUID.randomUUID().toString();
    }

    /** The all-zero GUID, e.g. the parent id of a root node. */
    public static String getEmpty() {
        return EMPTY;
    }
}
