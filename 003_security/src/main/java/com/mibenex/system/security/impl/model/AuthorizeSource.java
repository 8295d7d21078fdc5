/*
 * Links an authorization, by authorizeId, to a business entity identified by key and name, as a
 * mutable BaseModel bean with direct accessors.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

public class AuthorizeSource extends BaseModel<AuthorizeSource> {

	/**
	 * Sets nothing, so all four fields start null.
	 */
	public AuthorizeSource()
	{
	}
	/** 
	 引用Id
	*/
	private String authorizeSourceId;
	/** 
	 授权ID
	*/
	private String authorizeId;
	/** 
	 引用业务Key
	*/
	private String entityKey;
	/** 
	 引用业务名称
	*/
	private String entityName;
	/** 
	 引用Id
	*/
	public String getAuthorizeSourceId()
	{
		return this.authorizeSourceId;
	}
	public void setAuthorizeSourceId(String value)
	{
		this.authorizeSourceId = value;
	}
	/** 
	 授权ID
	*/
	public String getAuthorizeId()
	{
		return this.authorizeId;
	}
	/**
	 * Held as a plain string; nothing here checks that it matches an existing AuthorizeDef.
	 */
	public void setAuthorizeId(String value)
	{
		this.authorizeId = value;
	}
	/** 
	 引用业务Key
	*/
	public String getEntityKey()
	{
		return this.entityKey;
	}
	/**
	 * Key and name are stored separately and may disagree; neither is derived from the other.
	 */
	public void setEntityKey(String value)
	{
		this.entityKey = value;
	}
	/** 
	 引用业务名称
	*/
	public String getEntityName()
	{
		return this.entityName;
	}
	public void setEntityName(String value)
	{
		this.entityName = value;
	}
}
