/*
 * Codes of the system's status objects; loginLogTableYear is currently the only one.
 */
package com.mibenex.system.security.enums;

/**
 *
 * 定义系统中的状态对象CODE
 */
public enum SystemStatusObjCode {
	loginLogTableYear
}
