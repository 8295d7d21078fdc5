package com.mibenex.base.core.enums;

/**
 * Result codes of JSON replies.
 */
public enum CodeEnum {
    success
}
