// Stands in for the outside workflow engine's organisation API.
package com.mibenex.process.org.api.enums;

public enum TableKeyEnum {
    Table_sys_Organization
}
