/*
 * Tells whether a table keeps camel-case field names instead of lowercasing them: the switch
 * matches the table name exactly and case-sensitively, and only one name returns true.
 */
package com.mibenex.system.security.dataAction;

/**
 * 表字段不能转小写，指定驼峰字段命名的表名
 */
public class TableDataFieldMustConvert {
    public static boolean isMustConvertFieldName(String tableName){
        //流程表单 不能转小写
        switch (tableName){
            case "mibenex_ProcessForm":
                return true;
            default:
                return false;
        }
    }
}
