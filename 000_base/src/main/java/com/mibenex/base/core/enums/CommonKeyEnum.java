package com.mibenex.base.core.enums;

/**
 * Common request-parameter names.
 */
public enum CommonKeyEnum {
    searchfields, searchtext
}
