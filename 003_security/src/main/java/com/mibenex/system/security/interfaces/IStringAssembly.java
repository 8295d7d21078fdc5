package com.mibenex.system.security.interfaces;

/**
 * Turns one condition object into a string fragment of an SQL where condition.
 */
public interface IStringAssembly {

    /**
     * @param whereCondItem Object 代表一个条件对象
     * @return string 对条件进行组装，用于构造SQL WhereCondition.
     */
    String resolve(Object whereCondItem);
}
