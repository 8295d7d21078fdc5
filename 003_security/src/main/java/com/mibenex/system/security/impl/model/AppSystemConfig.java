/*
 * Holds one record of enterprise connection settings as a plain mutable bean extending BaseModel,
 * pairing corp identity, secret, token, state and redirect data with an int enable flag and audit
 * names and times. Every accessor reads or writes its field directly, with no validation,
 * defaulting or copying, so a Date passed in or returned is the very object the caller holds.
 * Fields start as null, or 0 for isEnable, until a setter runs, and no method depends on another
 * being called first.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

public class AppSystemConfig extends BaseModel<AppSystemConfig> {
	/**
	 * The explicit no-argument constructor sets nothing, so every reference field starts null and
	 * isEnable starts at 0.
	 */
	public AppSystemConfig()
	{
	}
	/** 
	 id
	*/
	private String id;
	/** 
	 createdTime
	*/
	private Date createdTime;
	

	/** 
	 企业名称(CorpName)
	*/
	private String corpName;
	/** 
	 企业Id
	*/
	private String corpId;
	/** 
	 Corpsecret
	*/
	private String corpsecret;
	/** 
	 Token
	*/
	private String token;
	/** 
	 State
	*/
	private String state;
	/** 
	 RedirectUri
	*/
	private String redirectUri;
	/** 
	 IsEnable
	*/
	private int isEnable;
	/** 
	 CreatorRealName
	*/
	private String creatorRealName;
	/** 
	 LastUpdateTime
	*/
	private Date lastUpdateTime;
	/** 
	 LastUpdatorName
	*/
	private String lastUpdatorName;
	/** 
	 Remark
	*/
	private String remark;
	
	/** 
	 企业名称(CorpName)
	*/
	public void setCorpName(String value)
	{
		this.corpName = value;
	}
	/** 
	 企业名称(CorpName)	
	*/
	public String getCorpName()
	{
		return this.corpName;
	}
	/** 
	 企业Id
	*/
	public void setCorpId(String value)
	{
		this.corpId = value;
	}
	/** 
	 企业Id	
	*/
	public String getCorpId()
	{
		return this.corpId;
	}
	/** 
	 Corpsecret
	*/
	public void setCorpsecret(String value)
	{
		this.corpsecret = value;
	}
	/** 
	 Corpsecret	
	*/
	public String getCorpsecret()
	{
		return this.corpsecret;
	}
	/** 
	 Token
	*/
	public void setToken(String value)
	{
		this.token = value;
	}
	/** 
	 Token	
	*/
	public String getToken()
	{
		return this.token;
	}
	/** 
	 State
	*/
	public void setState(String value)
	{
		this.state = value;
	}
	/** 
	 State	
	*/
	public String getState()
	{
		return this.state;
	}
	/** 
	 RedirectUri
	*/
	public void setRedirectUri(String value)
	{
		this.redirectUri = value;
	}
	/** 
	 RedirectUri	
	*/
	public String getRedirectUri()
	{
		return this.redirectUri;
	}
	/** 
	 IsEnable
	*/
	public void setIsEnable(int value)
	{
		// Stores any int as given; the class defines no range or meaning for isEnable values, so
		// callers and storage must agree on them.
		this.isEnable = value;
	}
	/** 
	 IsEnable	
	*/
	public int getIsEnable()
	{
		return this.isEnable;
	}
	/** 
	 CreatorRealName
	*/
	public void setCreatorRealName(String value)
	{
		this.creatorRealName = value;
	}
	/** 
	 CreatorRealName	
	*/
	public String getCreatorRealName()
	{
		return this.creatorRealName;
	}
	/** 
	 LastUpdateTime
	*/
	public void setLastUpdateTime(java.util.Date value)
	{
		// Keeps the passed reference, so later changes to that Date object show through this
		// getter.
		this.lastUpdateTime = value;
	}
	/** 
	 LastUpdateTime	
	*/
	public java.util.Date getLastUpdateTime()
	{
		// Uses java.util.Date by full name, which is the same type as the imported Date used for
		// createdTime.
		return this.lastUpdateTime;
	}
	/** 
	 LastUpdatorName
	*/
	public void setLastUpdatorName(String value)
	{
		this.lastUpdatorName = value;
	}
	/** 
	 LastUpdatorName	
	*/
	public String getLastUpdatorName()
	{
		return this.lastUpdatorName;
	}
	/** 
	 Remark
	*/
	public void setRemark(String value)
	{
		this.remark = value;
	}
	/** 
	 Remark	
	*/
	public String getRemark()
	{
		return this.remark;
	}


	/** 
	 id
	*/
	public String getId() {
		// id and createdTime are declared first but have their accessors at the end of the class;
		// both stay null until set.
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/** 
	 createdTime
	*/
	public Date getCreatedTime() {
		return createdTime;
	}

	/**
	 * Stores the reference without copying, the same as setLastUpdateTime.
	 */
	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

}
