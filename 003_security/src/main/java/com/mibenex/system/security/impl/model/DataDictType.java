/*
 * A data dictionary type record, persisted through BaseModel typed on this class.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

/**
 * 数据字典类型，parentId 构成类型树
 */
public class DataDictType extends BaseModel<DataDictType> {

	/**
	 * 唯一Id,主键
	 */
	private String id;
	/**
	 * 类型名称
	 */
	private String typeName;
	/**
	 * 上级ID
	 */
	private String parentId;

	public String getId() {
		return this.id;
	}

	public void setId(String value) {
		this.id = value;
	}

	public String getTypeName() {
		return this.typeName;
	}

	public void setTypeName(String value) {
		this.typeName = value;
	}

	public String getParentId() {
		return this.parentId;
	}

	/**
	 * Holds another type's id, not its name, and this setter checks neither that it exists nor
	 * that the tree has no cycle.
	 */
	public void setParentId(String value) {
		this.parentId = value;
	}
}
