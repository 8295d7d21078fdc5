/*
 * Maps a dbType, ignoring case, to its IDialect; mysql appends LIMIT n, any other type throws.
 */
package com.mibenex.orm.mapper.dialectsql;

/**
 * Gives the dialect of a dbType.
 */
public class FactoryDialect {

    public static IDialect getDialect(String dbType) {
        if ("mysql".equalsIgnoreCase(dbType)) {
            return topN -> " LIMIT " + topN;
        }
        throw new IllegalArgumentException("unsupported dbType: " + dbType);
    }
}
