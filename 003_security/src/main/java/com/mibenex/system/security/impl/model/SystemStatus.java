/*
 * A keyed status value, persisted through BaseModel typed on this class.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

/**
 * 系统状态：objCode 为 SystemStatusObjCode 的名称，currentValue 为其当前值
 */
public class SystemStatus extends BaseModel<SystemStatus> {

	/**
	 * 唯一Id,主键
	 */
	private String id;
	/**
	 * 状态对象CODE
	 */
	private String objCode;
	/**
	 * 当前值，如 loginLogTableYear 的年份
	 */
	private String currentValue;

	public String getId() {
		return this.id;
	}

	public void setId(String value) {
		this.id = value;
	}

	public String getObjCode() {
		return this.objCode;
	}

	public void setObjCode(String value) {
		this.objCode = value;
	}

	public String getCurrentValue() {
		return this.currentValue;
	}

	/**
	 * The value is always text, even for numbers such as the year the field comment names, so
	 * readers convert it themselves and nothing here validates it.
	 */
	public void setCurrentValue(String value) {
		this.currentValue = value;
	}
}
