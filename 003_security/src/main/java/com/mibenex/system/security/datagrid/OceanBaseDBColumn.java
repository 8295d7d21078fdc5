package com.mibenex.system.security.datagrid;

import java.io.Serializable;

/**
 * One row of DESCRIBE on a table: Field, Type and Key are read.
 */
public class OceanBaseDBColumn implements Serializable
{
	private String field;
	private String type;
	private String key;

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
	 * PRI marks a primary key.
	 */
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

}
