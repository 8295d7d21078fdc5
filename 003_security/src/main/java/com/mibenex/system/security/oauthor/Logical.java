package com.mibenex.system.security.oauthor;

/**
 * 逻辑运算符
 */
public enum Logical {
    /**
     * 与
     */
    AND,
    /**
     * 或
     */
    OR;
}
