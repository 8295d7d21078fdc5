package com.mibenex.system.security.interfaces;

/**
 * Resolves one condition object to true or false while building an SQL where condition.
 */
public interface IBooleanAssembly {

    /**
     * @param objVal Object
     * @return boolean true - 对条件进行组装，用于构造SQL WhereCondition.
     */
    boolean resolve(Object objVal);

}
