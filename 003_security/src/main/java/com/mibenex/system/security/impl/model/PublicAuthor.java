/*
 * Holds one record of seven string properties: a publicAuthorId key, an authorizeType, an
 * entityKey, a memberKey, a memName, a powerType and a remark. Each getter returns its field, and
 * each setter assigns its argument with no check. Every field starts as null until it is set.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

/**
 * Extends BaseModel with its own class as the type argument, the same pattern as the other models
 * in this package.
 */
public class PublicAuthor extends BaseModel<PublicAuthor>
{

	
	//region 属性字段	
	/** 
	 主键Id
	*/
	private String publicAuthorId;

	public String getPublicAuthorId() {
		return publicAuthorId;
	}
	public void setPublicAuthorId(String value) {
		this.publicAuthorId = value;
	}
	private String authorizeType;

	public String getAuthorizeType() {
		return authorizeType;
	}
	public void setAuthorizeType(String value) {
		this.authorizeType = value;
	}
	private String entityKey;

	public String getEntityKey() {
		return entityKey;
	}
	public void setEntityKey(String value) {
		this.entityKey = value;
	}
	private String memberKey;

	public String getMemberKey() {
		return memberKey;
	}
	public void setMemberKey(String value) {
		this.memberKey = value;
	}
	private String memName;

	public String getMemName() {
		return memName;
	}
	public void setMemName(String value) {
		this.memName = value;
	}
	private String powerType;

	public String getPowerType() {
		return powerType;
	}
	public void setPowerType(String value) {
		this.powerType = value;
	}
	private String remark;

	public String getRemark() {
		return remark;
	}
	public void setRemark(String value) {
		this.remark = value;
	}


	//endregion

}
