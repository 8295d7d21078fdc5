/*
 * Lists where a column's fields come from; auto and none carry no comment.
 */
package com.mibenex.system.security.enums;

/**
 * 列字段来源
 */

 public enum FieldSourceType {
	auto,

	none,

    /**
     * 从共享列获取
     */
    gridconfig,

    /**
     * 从数据库表获取
     */
    dbtable;
 }
