/*
 * Describes one scheduled job: its id, name and title, an assemblyName, a cron expression string,
 * a params string, an int enable flag, creator name, last update time and updater, last run
 * status, creation time and a remark. The accessors only store and return values. Nothing here
 * parses the cron text or params, schedules a run, or updates lastRunStatus.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

public class TaskJob extends BaseModel<TaskJob>
{

	
	//region 字段属性
	/** 
	 任务标识
	*/	
	private  String jobId;

/** 
 任务标识
*/	
	public  void  setJobId(String value)
	{
		// jobId is a String key with no format check.
		this.jobId = value;
	}
	/** 
 任务标识
*/	
	public String getJobId() {
		return jobId;
	}				
	
	/** 
	 任务名称
	*/	
	private  String jobName;

/** 
 任务名称
*/	
	public  void  setJobName(String value)
	{
		this.jobName = value;
	}
	/** 
 任务名称
*/	
	public String getJobName() {
		return jobName;
	}				
	
	/** 
	 任务标题
	*/	
	private  String jobTitle;

/** 
 任务标题
*/	
	public  void  setJobTitle(String value)
	{
		this.jobTitle = value;
	}
	/** 
 任务标题
*/	
	public String getJobTitle() {
		return jobTitle;
	}				
	
	/** 
	 dll名称
	*/	
	private  String assemblyName;

/** 
 dll名称
*/	
	public  void  setAssemblyName(String value)
	{
		this.assemblyName = value;
	}
	/** 
 dll名称
*/	
	public String getAssemblyName() {
		return assemblyName;
	}				
	
	/** 
	 运行表达式
	*/	
	private  String cron;

/** 
 运行表达式
*/	
	public  void  setCron(String value)
	{
		// The cron text is stored as given, so a malformed expression is accepted here.
		this.cron = value;
	}
	/** 
 运行表达式
*/	
	public String getCron() {
		return cron;
	}				
	
	/** 
	 配置参数
	*/	
	private  String params;

/** 
 配置参数
*/	
	public  void  setParams(String value)
	{
		this.params = value;
	}
	/** 
 配置参数
*/	
	public String getParams() {
		return params;
	}				
	
	/** 
	 是否启用
	*/	
	private  int isEnable;

/** 
 是否启用
*/	
	public  void  setIsEnable(int value)
	{
		// An int flag that reads 0 on a new job until set; no range is enforced.
		this.isEnable = value;
	}
	/** 
 是否启用
*/	
	public int getIsEnable() {
		return isEnable;
	}				
	
	/** 
	 创建人
	*/	
	private  String creatorRealName;

/** 
 创建人
*/	
	public  void  setCreatorRealName(String value)
	{
		this.creatorRealName = value;
	}
	/** 
 创建人
*/	
	public String getCreatorRealName() {
		return creatorRealName;
	}				
	
	/** 
	 最后修改时间
	*/	
	private  Date lastUpdateTime;

/** 
 最后修改时间
*/	
	public  void  setLastUpdateTime(Date value)
	{
		this.lastUpdateTime = value;
	}
	/** 
 最后修改时间
*/	
	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}				
	
	/** 
	 最后修改人
	*/	
	private  String lastUpdatorName;

/** 
 最后修改人
*/	
	public  void  setLastUpdatorName(String value)
	{
		this.lastUpdatorName = value;
	}
	/** 
 最后修改人
*/	
	public String getLastUpdatorName() {
		return lastUpdatorName;
	}				
	
	/** 
	 备注
	*/	
	private  String remark;

/** 
 备注
*/	
	public  void  setRemark(String value)
	{
		this.remark = value;
	}
	/** 
 备注
*/	
	public String getRemark() {
		return remark;
	}

	private String lastRunStatus;

	public String getLastRunStatus() {
		return lastRunStatus;
	}

	public void setLastRunStatus(String lastRunStatus) {
		// Changed only through this method; this class does not touch it when a job runs.
		this.lastRunStatus = lastRunStatus;
	}
	private Date createdTime;

	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		// Keeps the caller's Date reference, as setLastUpdateTime does.
		this.createdTime = createdTime;
	}
}
