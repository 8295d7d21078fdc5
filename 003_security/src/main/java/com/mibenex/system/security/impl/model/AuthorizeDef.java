/*
 * Defines one authorization entry as a mutable BaseModel bean holding a title, content, an int
 * type code and creator audit data. Accessors store and return values unchecked; createdTime
 * starts at new Date(0) rather than null.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

/**
 * Declares no constructor, so all fields except createdTime start null or 0.
 */
public class AuthorizeDef  extends BaseModel<AuthorizeDef> {


	/** 
	 授权Id
	*/
	private String authorizeId;
	/** 
	 授权标题
	*/
	private String authTitle;
	/** 
	 授权内容
	*/
	private String authContent;
	/** 
	 AuthorizeType(授权类型)
	*/
	private int authorizeType;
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
	 授权标题
	*/
	public String getAuthTitle()
	{
		return this.authTitle;
	}
	public void setAuthTitle(String value)
	{
		this.authTitle = value;
	}
	/** 
	 授权内容
	*/
	public String getAuthContent()
	{
		return this.authContent;
	}
	public void setAuthContent(String value)
	{
		this.authContent = value;
	}
	/** 
	 AuthorizeType(授权类型)
	*/
	public int getAuthorizeType()
	{
		return this.authorizeType;
	}
	/**
	 * Any int is accepted; the meaning of each authorizeType value is not defined in this class.
	 */
	public void setAuthorizeType(int value)
	{
		this.authorizeType = value;
	}
	/**
	 * Zero milliseconds past the epoch, so an instance that never had setCreatedTime called still
	 * reports a non-null time.
	 */
	private Date createdTime = new Date(0);
	/** 
	 创建时间
	*/
	public Date getCreatedTime()
	{
		return this.createdTime;
	}
	public void setCreatedTime(Date value)
	{
		this.createdTime = value;
	}

	/** 
	 创建人姓名
	*/
	private String creatorRealName;
	/** 
	 创建人Id
	*/
	private String creatorId;

	public String getCreatorRealName() {
		return creatorRealName;
	}

	public void setCreatorRealName(String creatorRealName) {
		this.creatorRealName = creatorRealName;
	}

	public String getCreatorId() {
		return creatorId;
	}

	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}

}
