/*
 * Describes one application group as a mutable BaseModel bean holding its own groupId, a parentId,
 * a key, a title, a type, a description and creator audit data. Nothing here links parentId to
 * another record or checks it, so any hierarchy is not resolved in this class. Accessors only
 * store and return values.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

/**
 * Declares no constructor, so the default no-argument one leaves every field, all of them
 * references, null.
 */
public class ApplicationGroup extends BaseModel<ApplicationGroup> {
		
	/** 
	 组Id
	*/
	private String groupId;
	/** 
	 上级ID
	*/
	private String parentId;
	/** 
	 组KEY
	*/
	private String groupKey;
	/** 
	 组名称
	*/
	private String groupTitle;
	/** 
	 组类型
	*/
	private String groupType;
	/** 
	 描述
	*/
	private String groupDescription;
	/** 
	 创建人Id
	*/
	private String creatorId;
	/** 
	 创建人姓名
	*/
	private String creatorRealName;
	/** 
	 创建时间
	*/
	private Date createdTime;


	/** 
	 组Id
	*/
	public void setGroupId(String value)
	{
		this.groupId = value;
	}
	/** 
	 组Id	
	*/
	public String getGroupId()
	{
		return this.groupId;
	}
	/** 
	 上级ID
	*/
	public void setParentId(String value)
	{
		// Stored as given; the class neither checks that it names an existing group nor prevents
		// it from equalling groupId.
		this.parentId = value;
	}
	/** 
	 上级ID	
	*/
	public String getParentId()
	{
		return this.parentId;
	}
	/** 
	 组KEY
	*/
	public void setGroupKey(String value)
	{
		// No uniqueness of groupKey is enforced here.
		this.groupKey = value;
	}
	/** 
	 组KEY	
	*/
	public String getGroupKey()
	{
		return this.groupKey;
	}
	/** 
	 组名称
	*/
	public void setGroupTitle(String value)
	{
		this.groupTitle = value;
	}
	/** 
	 组名称	
	*/
	public String getGroupTitle()
	{
		return this.groupTitle;
	}
	/** 
	 组类型
	*/
	public void setGroupType(String value)
	{
		// Free text; no set of allowed group types is defined in this class.
		this.groupType = value;
	}
	/** 
	 组类型		
	*/
	public String getGroupType()
	{
		return this.groupType;
	}
	/** 
	 描述
	*/
	public void setGroupDescription(String value)
	{
		this.groupDescription = value;
	}
	/** 
	 描述	
	*/
	public String getGroupDescription()
	{
		return this.groupDescription;
	}
	/** 
	 创建人Id
	*/
	public void setCreatorId(String value)
	{
		this.creatorId = value;
	}
	/** 
	 创建人Id	
	*/
	public String getCreatorId()
	{
		return this.creatorId;
	}
	/** 
	 创建人姓名
	*/
	public void setCreatorRealName(String value)
	{
		this.creatorRealName = value;
	}
	/** 
	 创建人姓名	
	*/
	public String getCreatorRealName()
	{
		return this.creatorRealName;
	}

	/** 
	 创建时间
	*/
	public void setCreatedTime(java.util.Date value)
	{
		// Keeps the caller's Date reference rather than a copy, so later changes to that object
		// show through getCreatedTime.
		this.createdTime = value;
	}
	/** 
	 创建时间	
	*/
	public java.util.Date getCreatedTime()
	{
		return this.createdTime;
	}

}
