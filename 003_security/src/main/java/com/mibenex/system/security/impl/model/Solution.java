/*
 * Holds one solution entry with the following parts: id, title, category, type and key, an enabled
 * flag, the referenced app, the form definition id and name, a form key and form id, a workflow
 * key, remarks, and creator and creation details. All accessors read or write fields directly. The
 * reference fields are not checked against each other or against anything else.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

public class Solution extends BaseModel<Solution>
{
	
	//region 属性字段	
	/** 
	 解决方案Id
	*/
	private String id;

/** 
 解决方案Id
*/	
	public  void  setId(String value)
	{
		this.id = value;
	}
	/** 
 解决方案Id
*/	
	public String getId() {
		return id;
	}				
	
	/** 
	 解决方案标题
	*/	
	private  String solutionTitle;

/** 
 解决方案标题
*/	
	public  void  setSolutionTitle(String value)
	{
		this.solutionTitle = value;
	}
	/** 
 解决方案标题
*/	
	public String getSolutionTitle() {
		return solutionTitle;
	}				
	
	/** 
	 所属类目
	*/	
	private  String categoryCode;

/** 
 所属类目
*/	
	public  void  setCategoryCode(String value)
	{
		this.categoryCode = value;
	}
	/** 
 所属类目
*/	
	public String getCategoryCode() {
		return categoryCode;
	}				
	
	/** 
	 是否启用
	*/	
	private  boolean isEnabled;

/** 
 是否启用
*/	
	public  void  setIsEnabled(boolean value)
	{
		// A primitive boolean, so a new solution reads false, meaning not enabled, until set.
		this.isEnabled = value;
	}
	/** 
 是否启用
*/	
	public boolean getIsEnabled() {
		return isEnabled;
	}				
	
	/** 
	 使用应用Id
	*/	
	private  String refAppId;

/** 
 使用应用Id
*/	
	public  void  setRefAppId(String value)
	{
		this.refAppId = value;
	}
	/** 
 使用应用Id
*/	
	public String getRefAppId() {
		return refAppId;
	}				
	
	/** 
	 引用表单定义Id
	*/	
	private  String refFormDefId;

/** 
 引用表单定义Id
*/	
	public  void  setRefFormDefId(String value)
	{
		// refFormDefId and refFormDefName are set separately, and nothing in this class keeps the
		// name in step with the id.
		this.refFormDefId = value;
	}
	/** 
 引用表单定义Id
*/	
	public String getRefFormDefId() {
		return refFormDefId;
	}				
	
	/** 
	 引用表单定义名称
	*/	
	private  String refFormDefName;

/** 
 引用表单定义名称
*/	
	public  void  setRefFormDefName(String value)
	{
		this.refFormDefName = value;
	}
	/** 
 引用表单定义名称
*/	
	public String getRefFormDefName() {
		return refFormDefName;
	}				
	
	/** 
	 表单KEY
	*/	
	private  String formKey;

/** 
 表单KEY
*/	
	public  void  setFormKey(String value)
	{
		// formKey here and formId below are two separate String fields, and each accessor touches
		// only its own.
		this.formKey = value;
	}
	/** 
 表单KEY
*/	
	public String getFormKey() {
		return formKey;
	}				
	
	/** 
	 创建人真实姓名
	*/	
	private  String creatorRealName;

/** 
 创建人真实姓名
*/	
	public  void  setCreatorRealName(String value)
	{
		this.creatorRealName = value;
	}
	/** 
 创建人真实姓名
*/	
	public String getCreatorRealName() {
		return creatorRealName;
	}				
	
	/** 
	 创建人Id
	*/	
	private  String creatorId;

/** 
 创建人Id
*/	
	public  void  setCreatorId(String value)
	{
		// creatorId and creatorRealName are set one by one, and nothing keeps them matched.
		this.creatorId = value;
	}
	/** 
 创建人Id
*/	
	public String getCreatorId() {
		return creatorId;
	}				
	
	/** 
	 创建时间
	*/	
	private  Date createdTime;

/** 
 创建时间
*/	
	public  void  setCreatedTime(Date value)
	{
		// Stores the given Date reference, not a copy.
		this.createdTime = value;
	}
	/** 
 创建时间
*/	
	public Date getCreatedTime() {
		return createdTime;
	}

	/**
	 解决方案类型
	*/

	private  String solutionType;

	/**
	 解决方案类型
	 */
	public  void  setSolutionType(String value)
	{
		this.solutionType = value;
	}
	/**
	 解决方案类型
	 */
	public String getSolutionType() {
		return solutionType;
	}

	/**
	 备注
	*/	
	private  String remarks;

/**
 备注
 */
	public  void  setRemarks(String value)
	{
		this.remarks = value;
	}
	/**
	 备注
	 */
	public String getRemarks() {
		return remarks;
	}

	/**
	 解决方案key
	*/	
	private  String solutionKey;

/**
 解决方案key
 */
	public  void  setSolutionKey(String value)
	{
		// solutionKey is kept apart from id, and neither is derived from the other.
		this.solutionKey = value;
	}
	/**
	 解决方案key
	 */
	public String getSolutionKey() {
		return solutionKey;
	}
	/**
	 表单key
	*/	
	private  String formId;

/**
 表单key
 */
	public  void  setFormId(String value)
	{
		this.formId = value;
	}
	/**
	 表单key
	 */
	public String getFormId() {
		return formId;
	}
	/**
	 关联流程key
	*/	
	private  String workflowKey;

/**
 关联流程key
 */
	public  void  setWorkflowKey(String value)
	{
		// Only a key is held for the linked workflow; this class does not load or check it.
		this.workflowKey = value;
	}
	/**
	 关联流程key
	 */
	public String getWorkflowKey() {
		return workflowKey;
	}



	//endregion

}
