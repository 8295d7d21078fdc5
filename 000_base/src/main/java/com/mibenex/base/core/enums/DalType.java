package com.mibenex.base.core.enums;

/**
 * Database types; the name is the value of the dbType setting.
 */
public enum DalType {
    mysql, oracle, dm, kingbase, postgresql, oceanbase
}
