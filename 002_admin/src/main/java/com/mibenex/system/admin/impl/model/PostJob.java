/*
 * Holds one job group record (code, level, description, name, tenant, creation time and a parent
 * code) as a mutable BaseModel bean. Its setters store values unchecked, and no field has a
 * default.
 */
package com.mibenex.system.admin.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

/**
 * 岗位集团
 * */
public class PostJob extends BaseModel<PostJob> {
    /**
     * 编号
     */
    private String id;
    /**
     * 集团编码
     */
    private String jobCode;
    /**
     * 职务级别
     */
    private String jobLevel;
    /**
     * 描述
     */
    private String jobDescription;
    /**
     * 名称
     */
    private String jobName;
    /**
     * 所属租户
     */
    private String tenantId;
    /**
     * 创建日期
     */
    private Date createdTime;
    /**
     * 父节点编号
     */
	private String parentCode;
    

    public void setId(String id){
        this.id = id;
    }
    public String getId(){
        return this.id;
    }
    public void setJobCode(String jobCode){
        this.jobCode = jobCode;
    }
    public String getJobCode(){
        return this.jobCode;
    }
    /**
     * jobLevel is a String, so levels are neither checked nor ordered numerically here.
     */
    public void setJobLevel(String jobLevel){
        this.jobLevel = jobLevel;
    }
    public String getJobLevel(){
        return this.jobLevel;
    }
    public void setJobDescription(String jobDescription){
        this.jobDescription = jobDescription;
    }
    public String getJobDescription(){
        return this.jobDescription;
    }
    public void setJobName(String jobName){
        this.jobName = jobName;
    }
    public String getJobName(){
        return this.jobName;
    }
    public void setTenantId(String tenantId){
        this.tenantId = tenantId;
    }
    /**
     * Overrides BaseModel's getTenantId, so callers using the base type read this tenantId.
     */
    @Override
    public String getTenantId(){
        return this.tenantId;
    }
    /**
     * createdTime has no initializer and stays null until it is set.
     */
    public void setCreatedTime(Date createdTime){
        this.createdTime = createdTime;
    }
    public Date getCreatedTime(){
        return this.createdTime;
    }
	/**
	 * parentCode is a plain string. Nothing here ties it to another PostJob's jobCode, so any
	 * hierarchy is built by callers.
	 */
	public String getParentCode() {
		return parentCode;
	}
	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}
    
}
