package com.mibenex.system.security.datagrid;

import java.io.Serializable;

/**
 * One row of DESCRIBE on a table: Field, Type, Null, Key, Default, Extra.
 */
public class OceanBaseDBColumn implements Serializable
{
	private String field;
	private String type;
	private String nullable;
	private String key;
	private String defaultValue;
	private String extra;

	public OceanBaseDBColumn()
	{
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	/**
	 * Type text, e.g. "varchar(64)".
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Column "Null": YES or NO.
	 */
	public String getNull() {
		return nullable;
	}

	public void setNull(String value) {
		this.nullable = value;
	}

	/**
	 * PRI marks a primary key.
	 */
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * Column "Default".
	 */
	public String getDefault() {
		return defaultValue;
	}

	public void setDefault(String value) {
		this.defaultValue = value;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
