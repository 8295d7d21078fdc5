/*
 * A custom data grid record holding only a string id and the configuration table name, persisted
 * through BaseModel typed on this class.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

/**
 * 自定义数据表格，按配置表名查找
 */
public class CustomDataGrid extends BaseModel<CustomDataGrid> {

	/**
	 * 唯一Id,主键
	 */
	private String id;
	/**
	 * 配置表名
	 */
	private String configTableName;

	public String getId() {
		return this.id;
	}

	public void setId(String value) {
		this.id = value;
	}

	public String getConfigTableName() {
		return this.configTableName;
	}

	public void setConfigTableName(String value) {
		this.configTableName = value;
	}
}
