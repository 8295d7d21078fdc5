/*
 * Holds one post (status, name, codes, description, owning department and tenant, plus jobCode,
 * jobName, prgFullName and orgName) as a mutable BaseModel bean. The fields are declared together
 * and their accessors follow. Setters store values unchecked, and no field has an initializer, so
 * new objects hold nulls, false and no createdTime.
 */
package com.mibenex.system.admin.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

public class Position extends BaseModel<Position> {
    /**
     * 编号
     */
    private String id;
    /**
     * 启用/暂停态
     */
    private String postStatus;
    /**
     * 岗位名称
     */
    private String postName;
    /**
     * 岗位集团编号
     */
    private String companyCode;
    /**
     * 创建时间
     */
    private Date createdTime;
    /**
     * 所属租户编号
     */
    private String tenantId;
    /**
     * 是否固定
     */
    private boolean isFixed;
    /**
     * 岗位集团编码
     */
    private String postJobCode;
    /**
     * 岗位编码
     */
    private String postCode;
    /**
     * 岗位描述
     */
    private String postDescription;
    /**
     * 所属部门
     */
    private String orgId;

    /**
     * These four fields have no doc comment of their own. jobCode and jobName share names with
     * fields on PostJob, but nothing here fills them from a PostJob.
     */
    private String jobCode;
    private String jobName;
    private String prgFullName;
    private String orgName;
    public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * postStatus is a String, so any text is accepted as a status.
	 */
	public void setPostStatus(String postStatus){
        this.postStatus = postStatus;
    }
    public String getPostStatus(){
        return this.postStatus;
    }
    public void setPostName(String postName){
        this.postName = postName;
    }
    public String getPostName(){
        return this.postName;
    }
    public void setCompanyCode(String companyCode){
        this.companyCode = companyCode;
    }
    public String getCompanyCode(){
        return this.companyCode;
    }
    /**
     * createdTime has no default, so getCreatedTime returns null until it is set.
     */
    public void setCreatedTime(Date createdTime){
        this.createdTime = createdTime;
    }
    public Date getCreatedTime(){
        return this.createdTime;
    }
    public void setTenantId(String tenantId){
        this.tenantId = tenantId;
    }
    /**
     * Overrides getTenantId from BaseModel, so code holding a BaseModel reference reads this
     * tenantId field.
     */
    @Override
    public String getTenantId(){
        return this.tenantId;
    }
    /**
     * Primitive boolean defaulting to false. The accessors use the get prefix, which gives the
     * property name isFixed under JavaBeans rules.
     */
    public void setIsFixed(boolean isFixed){
        this.isFixed = isFixed;
    }
    public boolean getIsFixed(){
        return this.isFixed;
    }
    public void setPostJobCode(String postJobCode){
        this.postJobCode = postJobCode;
    }
    public String getPostJobCode(){
        return this.postJobCode;
    }
    public void setPostCode(String postCode){
        this.postCode = postCode;
    }
    public String getPostCode(){
        return this.postCode;
    }
    public void setPostDescription(String postDescription){
        this.postDescription = postDescription;
    }
    public String getPostDescription(){
        return this.postDescription;
    }
    public void setOrgId(String orgId){
        this.orgId = orgId;
    }
    public String getOrgId(){
        return this.orgId;
    }
	public String getJobCode() {
		return jobCode;
	}
	public void setJobCode(String jobCode) {
		this.jobCode = jobCode;
	}
	public String getJobName() {
		return jobName;
	}
	public void setJobName(String jobName) {
		this.jobName = jobName;
	}
	public String getPrgFullName() {
		return prgFullName;
	}
	public void setPrgFullName(String prgFullName) {
		this.prgFullName = prgFullName;
	}
	public String getOrgName() {
		return orgName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
    
}
