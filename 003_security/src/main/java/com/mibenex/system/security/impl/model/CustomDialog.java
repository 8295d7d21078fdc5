/*
 * A custom dialog record of a string id and a code, persisted through BaseModel typed on this
 * class.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

/**
 * 自定义对话框，按Id或编码查找
 */
public class CustomDialog extends BaseModel<CustomDialog> {

	/**
	 * 唯一Id,主键
	 */
	private String id;
	/**
	 * 编码
	 */
	private String code;

	public String getId() {
		return this.id;
	}

	public void setId(String value) {
		this.id = value;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String value) {
		this.code = value;
	}
}
