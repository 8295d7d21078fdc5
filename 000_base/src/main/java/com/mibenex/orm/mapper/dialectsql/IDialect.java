package com.mibenex.orm.mapper.dialectsql;

/**
 * SQL pieces that differ between databases.
 */
public interface IDialect {

    /** Text appended at the end of a query to keep only its first topN rows. */
    String getTopLimitExpression(int topN);
}
