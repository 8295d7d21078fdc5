/*
 * Reports whether a table name, compared in lowercase, starts with the cust_ or ct_ prefix from
 * SpeciaLPrefix; null or empty names give false.
 */
package com.mibenex.system.security.utils;

import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.system.security.enums.SpeciaLPrefix;

public class GeneralUtil {
    /**
     * 判断是否是自定义表名
     */
    public static boolean isStartWithCust(String tableName) {
        if (StringUtil.isEmpty(tableName))
            return false;

        tableName = tableName.toLowerCase();

        return StringUtil.startsWith(tableName, SpeciaLPrefix.cust_.toString()) || StringUtil.startsWith(tableName, SpeciaLPrefix.ct_.toString());
    }
}
