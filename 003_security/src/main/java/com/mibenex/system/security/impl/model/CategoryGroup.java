/*
 * A category group record of three strings, persisted through BaseModel typed on this class.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

/**
 * 分类分组：groupKey 为 GroupCategoryTypeEnums 的名称
 */
public class CategoryGroup extends BaseModel<CategoryGroup> {

	/**
	 * 唯一Id,主键
	 */
	private String id;
	/**
	 * 分组KEY
	 */
	private String groupKey;
	/**
	 * 分组名称
	 */
	private String groupName;

	public String getId() {
		return this.id;
	}

	public void setId(String value) {
		this.id = value;
	}

	public String getGroupKey() {
		return this.groupKey;
	}

	/**
	 * Store only exact constant names of that enum here, since nothing in this setter checks the
	 * value.
	 */
	public void setGroupKey(String value) {
		this.groupKey = value;
	}

	public String getGroupName() {
		return this.groupName;
	}

	public void setGroupName(String value) {
		this.groupName = value;
	}
}
