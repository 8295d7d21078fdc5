package com.mibenex.orm.enums;

/**
 * How a search value is compared with its column.
 */
public enum PrendType {
    like, equal, likeOrfields, In, bigEqual, smallEqual, bowteen
}
