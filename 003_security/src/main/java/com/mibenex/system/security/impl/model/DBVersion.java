/*
 * A database version record persisted through BaseModel typed on this class.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

/**
 * 数据库版本：id 为数字版本号，isMaster 标记当前主版本
 */
public class DBVersion extends BaseModel<DBVersion> {

	/**
	 * 版本ID,主键
	 */
	private long id;
	/**
	 * 发布名称
	 */
	private String releaseName;
	/**
	 * 是否主版本，1 是
	 */
	private int isMaster;

	/**
	 * The id is a primitive long, so an unset id reads as 0, not null.
	 */
	public long getId() {
		return this.id;
	}

	public void setId(long value) {
		this.id = value;
	}

	public String getReleaseName() {
		return this.releaseName;
	}

	public void setReleaseName(String value) {
		this.releaseName = value;
	}

	public int getIsMaster() {
		return this.isMaster;
	}

	/**
	 * Unset, the flag is 0, so a new instance is not the master.
	 */
	public void setIsMaster(int value) {
		this.isMaster = value;
	}
}
