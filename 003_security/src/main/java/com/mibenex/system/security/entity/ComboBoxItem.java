/*
 * Serializable option of a combo box, holding display text, value, its own and a parent config
 * key, flag, config type, tenant id and an int sort order. Accessors pass values through
 * unchanged.
 */
package com.mibenex.system.security.entity;

import java.io.Serializable;

public class ComboBoxItem implements Serializable {
	private String tenantId;
	private String text;
	private String value;
	private String configKey;
	private String parentConfigKey;
	private String flag;
	private String configType;
	/**
	 * Defaults to 0 when never set.
	 */
	private int orderNo;

	public String getText() {
		return text;
	}

	public void setText(String value) {
		text = value;
	}

	public String getValue() {
		return value;
	}

	/**
	 * The parameter is named theValue because a parameter named value would shadow the field and
	 * turn the assignment into a self-assignment.
	 */
	public void setValue(String theValue) {
		value = theValue;
	}

	public String getConfigKey() {
		return configKey;
	}

	public void setConfigKey(String value) {
		configKey = value;
	}

	public String getParentConfigKey() {
		return parentConfigKey;
	}

	public void setParentConfigKey(String value) {
		parentConfigKey = value;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String value) {
		flag = value;
	}

	public String getConfigType() {
		return configType;
	}

	public void setConfigType(String value) {
		configType = value;
	}

	public int getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(int value) {

		orderNo = value;

	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}
}
