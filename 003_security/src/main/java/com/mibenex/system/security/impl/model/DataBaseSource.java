/*
 * Connection settings for one data source, all strings except the enabled flag, persisted through
 * BaseModel typed on this class.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

/**
 * 数据库数据源：连接信息，pwd 为 DES3 加密串
 */
public class DataBaseSource extends BaseModel<DataBaseSource> {

	/**
	 * 唯一Id,主键
	 */
	private String id;
	/**
	 * 数据源编码
	 */
	private String dbCode;
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 数据库类型，如 mysql、oracle
	 */
	private String dbType;
	private String ip;
	/**
	 * The port is kept as text and is never parsed or range-checked here.
	 */
	private String port;
	private String dbName;
	private String dbMode;
	private String userName;
	/**
	 * The password holds the cipher text as stored, and setPwd and getPwd pass it through
	 * unchanged, so callers encrypt and decrypt it themselves.
	 */
	private String pwd;
	/**
	 * 连接测试语句，为空时用默认语句
	 */
	private String validationQuery;
	/**
	 * 是否启用
	 */
	private boolean isEnabled;

	public String getId() {
		return this.id;
	}

	public void setId(String value) {
		this.id = value;
	}

	public String getDbCode() {
		return this.dbCode;
	}

	public void setDbCode(String value) {
		this.dbCode = value;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String value) {
		this.title = value;
	}

	public String getDbType() {
		return this.dbType;
	}

	public void setDbType(String value) {
		this.dbType = value;
	}

	public String getIp() {
		return this.ip;
	}

	public void setIp(String value) {
		this.ip = value;
	}

	public String getPort() {
		return this.port;
	}

	public void setPort(String value) {
		this.port = value;
	}

	public String getDbName() {
		return this.dbName;
	}

	public void setDbName(String value) {
		this.dbName = value;
	}

	public String getDbMode() {
		return this.dbMode;
	}

	public void setDbMode(String value) {
		this.dbMode = value;
	}

	public String getUserName() {
		return this.userName;
	}

	public void setUserName(String value) {
		this.userName = value;
	}

	public String getPwd() {
		return this.pwd;
	}

	public void setPwd(String value) {
		this.pwd = value;
	}

	public String getValidationQuery() {
		return this.validationQuery;
	}

	/**
	 * The query is stored as given, and choosing the default when it is null or empty is left to
	 * whoever reads it.
	 */
	public void setValidationQuery(String value) {
		this.validationQuery = value;
	}

	public boolean getIsEnabled() {
		return this.isEnabled;
	}

	/**
	 * A new instance starts with false, so a source stays disabled until this is set.
	 */
	public void setIsEnabled(boolean value) {
		this.isEnabled = value;
	}
}
