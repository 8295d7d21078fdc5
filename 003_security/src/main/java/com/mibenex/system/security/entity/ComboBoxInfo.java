/*
 * Serializable holder for one combo box: its id, config type, flag, sqlKey, param and change
 * strings, plus its list of ComboBoxItem entries. Every accessor stores or returns the value as
 * given, with no checks.
 */
package com.mibenex.system.security.entity;

import java.io.Serializable;
import java.util.List;

public class ComboBoxInfo implements Serializable {
	private String comboBoxId;
	private String configType;
	private String flag;
	private String sqlKey;
	private String param;
	private String change;
	/**
	 * Held by reference: setData stores the caller's list itself, and getData returns null if it
	 * was never set.
	 */
	private List<ComboBoxItem> data;

	public String getComboBoxId() {
		return comboBoxId;
	}

	public void setComboBoxId(String value) {
		comboBoxId = value;
	}

	public String getConfigType() {
		return configType;
	}

	public void setConfigType(String value) {
		configType = value;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String value) {
		flag = value;
	}

	public String getSqlKey() {
		return sqlKey;
	}

	public void setSqlKey(String value) {
		sqlKey = value;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String value) {
		param = value;
	}

	public String getChange() {
		return change;
	}

	public void setChange(String value) {
		change = value;
	}

	public List<ComboBoxItem> getData() {
		return data;
	}

	public void setData(List<ComboBoxItem> value) {
		data = value;
	}
}
