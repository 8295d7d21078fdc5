package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

/**
 * Audit record of one data change. It holds the content before and after the change and links it
 * to a work item (wiid) and a sheet.
 */
public class LogChange extends BaseModel<LogChange> {
	/**
	 * 操作类型
	 * @param opValue 操作类型
	 */
	public void setLogType(String opValue) {
		logType = opValue;
	}
	
	
	/**
	 * 获取操作类型
	 * @return  返回 
	 */
	public String getLogType() {
		return logType;
	}
	

	/**
	 * 变更前数据
	 * @param opValue 变更前数据
	 */
	public void setChangeBeforeContent(String opValue) {
		changeBeforeContent = opValue;
	}
	
	
	/**
	 * 获取变更前数据
	 * @return  返回 
	 */
	public String getChangeBeforeContent() {
		return changeBeforeContent;
	}
	

	/**
	 * 变更后数据
	 * @param opValue 变更后数据
	 */
	public void setChangeAfterContent(String opValue) {
		changeAfterContent = opValue;
	}
	
	
	/**
	 * 获取变更后数据
	 * @return  返回 
	 */
	public String getChangeAfterContent() {
		return changeAfterContent;
	}
	

	/**
	 * 备注信息
	 * @param opValue 备注信息
	 */
	public void setRemarks(String opValue) {
		remarks = opValue;
	}
	
	
	/**
	 * 获取备注信息
	 * @return  返回 
	 */
	public String getRemarks() {
		return remarks;
	}
	

	/**
	 * 创建人真实姓名
	 * @param opValue 创建人真实姓名
	 */
	public void setCreatorRealName(String opValue) {
		creatorRealName = opValue;
	}
	
	
	/**
	 * 获取创建人真实姓名
	 * @return  返回 
	 */
	public String getCreatorRealName() {
		return creatorRealName;
	}
	

	/**
	 * 创建人编号
	 * @param opValue 创建人编号
	 */
	public void setCreatorId(String opValue) {
		creatorId = opValue;
	}
	
	
	/**
	 * 获取创建人编号
	 * @return  返回 
	 */
	public String getCreatorId() {
		return creatorId;
	}
	

	/**
	 * 工作项目编号
	 * @param opValue 工作项目编号
	 */
	public void setWiid(String opValue) {
		wiid = opValue;
	}
	
	
	/**
	 * 获取工作项目编号
	 * @return  返回 
	 */
	public String getWiid() {
		return wiid;
	}
	

	/**
	 * 工作项表单编号
	 * @param opValue 工作项表单编号
	 */
	public void setSheetId(String opValue) {
		sheetId = opValue;
	}
	
	
	/**
	 * 获取工作项表单编号
	 * @return  返回 
	 */
	public String getSheetId() {
		return sheetId;
	}

	/**
	 * Overrides the BaseModel accessors so the tenant id lives in this class's own tenantId field.
	 * getTenantId returns only what setTenantId stored here.
	 */
	@Override
	public void setTenantId(String opValue) {
		tenantId = opValue;
	}


	@Override
	public String getTenantId() {
		return tenantId;
	}

	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}


	private String changeAfterContent ;

	
	/**
	 * 备注信息
	 */
	private String remarks ;

	
	/**
	 * 创建人真实姓名
	 */
	private String creatorRealName ;

	
	/**
	 * 创建人编号
	 */
	private String creatorId ;

	
	/**
	 * 工作项目编号
	 */
	private String wiid ;

	
	/**
	 * 工作项表单编号
	 */
	private String sheetId ;

	
	/**
	 * 编号
	 */
	private String id ;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	private String tenantId ;

	/**
	 * createdTime starts null, and no constructor sets it.
	 */
	private Date createdTime ;

	/**
	 * 操作类型
	 */
	 private String logType ;

	
	/**
	 * 变更前数据
	 */
	 private String changeBeforeContent ;

	
}
