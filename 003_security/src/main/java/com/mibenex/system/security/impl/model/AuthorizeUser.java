/*
 * Records one member's entry in an authorization, holding the authorizeId it belongs to, the
 * member key and name and a power type string, with plain accessors.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

public class AuthorizeUser extends BaseModel<AuthorizeUser> {

	/**
	 * Leaves all five fields null.
	 */
	public AuthorizeUser()
	{
	}
	/** 
	 授权人Id
	*/
	private String authorizeUserId;
	/** 
	 授权Id
	*/
	private String authorizeId;
	/** 
	 授权源成员用户ID
	*/
	private String memberKey;
	/** 
	 授权源成员用户名称
	*/
	private String memName;
	/** 
	 授权类型
	*/
	private String powerType;
	/** 
	 授权人Id
	*/
	public String getAuthorizeUserId()
	{
		return this.authorizeUserId;
	}
	public void setAuthorizeUserId(String value)
	{
		this.authorizeUserId = value;
	}
	/** 
	 授权Id
	*/
	public String getAuthorizeId()
	{
		return this.authorizeId;
	}
	public void setAuthorizeId(String value)
	{
		this.authorizeId = value;
	}
	/** 
	 授权源成员用户ID
	*/
	public String getMemberKey()
	{
		return this.memberKey;
	}
	/**
	 * No uniqueness of memberKey per authorizeId is enforced here.
	 */
	public void setMemberKey(String value)
	{
		this.memberKey = value;
	}
	/** 
	 授权源成员用户名称
	*/
	public String getMemName()
	{
		return this.memName;
	}
	public void setMemName(String value)
	{
		this.memName = value;
	}
	/** 
	 授权类型
	*/
	public String getPowerType()
	{
		return this.powerType;
	}
	/**
	 * powerType is free text; its values are not restricted in this class.
	 */
	public void setPowerType(String value)
	{
		this.powerType = value;
	}
}
