package com.mibenex.system.security.interfaces;

import java.util.Map;

/**
 * Turns one condition object into a map of parts for building an SQL where condition.
 */
public interface IMapAssembly {

    /**
     * @param whereCondItem Object 代表一个条件对象
     * @return Map<String, Object> 对条件进行组装，用于构造SQL WhereCondition.
     */
    Map<String, Object> resolve(Object whereCondItem);
}
