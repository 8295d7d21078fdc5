/*
 * A data dictionary item keyed by configId rather than an id field, persisted through BaseModel
 * typed on this class.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

/**
 * 数据字典项：按 configType 分类，租户 System 的项为系统项
 */
public class DataDict extends BaseModel<DataDict> {

	/**
	 * 唯一Id,主键
	 */
	private String configId;
	/**
	 * 字典类型
	 */
	private String configType;
	/**
	 * 字典KEY
	 */
	private String configKey;
	/**
	 * 显示名称
	 */
	private String configName;
	/**
	 * 字典值
	 */
	private String configValue;
	/**
	 * 上级字典KEY，树形字典用
	 */
	private String parentConfigKey;

	public String getConfigId() {
		return this.configId;
	}

	public void setConfigId(String value) {
		this.configId = value;
	}

	public String getConfigType() {
		return this.configType;
	}

	/**
	 * Items sharing one type form one dictionary, and the type is plain text with no link enforced
	 * here.
	 */
	public void setConfigType(String value) {
		this.configType = value;
	}

	public String getConfigKey() {
		return this.configKey;
	}

	public void setConfigKey(String value) {
		this.configKey = value;
	}

	public String getConfigName() {
		return this.configName;
	}

	public void setConfigName(String value) {
		this.configName = value;
	}

	public String getConfigValue() {
		return this.configValue;
	}

	public void setConfigValue(String value) {
		this.configValue = value;
	}

	public String getParentConfigKey() {
		return this.parentConfigKey;
	}

	/**
	 * Links to the parent by its configKey, not by configId, so changing a parent's key leaves its
	 * children pointing at the old key.
	 */
	public void setParentConfigKey(String value) {
		this.parentConfigKey = value;
	}
}
