/*
 * Records one account lock as a mutable BaseModel bean with unchecked setters. It covers who is
 * locked, when and until when, and why, plus who unlocked the account and why, the tenant and a
 * display name.
 */
package com.mibenex.system.admin.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

/**
 * 用户锁定虚体类
 *
 */
public class LoginLock extends BaseModel<LoginLock> {

	/**
	 * 主键id
	 */
	private String id;
	public void setId(String id){
		this.id = id;
	}
	public String getId(){
		return this.id;
	}	
	
	/**
	 * 账号
	 */
	private String account;
	public void setAccount(String account){
		this.account = account;
	}
	public String getAccount(){
		return this.account;
	}	
	
	/**
	 * 0：锁定；1：解锁
	 */
	private int status;
	public void setStatus(int status){
		this.status = status;
	}
	public int getStatus(){
		return this.status;
	}	

	/**
	 * 锁定时间
	 */
	private Date lockTime;
	public void setLockTime(Date lockTime){
		this.lockTime = lockTime;
	}
	public Date getLockTime(){
		return this.lockTime;
	}	
	/**
	 * 锁定截止时间
	 */
	private Date deadlineTime;
	public void setDeadlineTime(Date deadlineTime){
		this.deadlineTime = deadlineTime;
	}
	public Date getDeadlineTime(){
		return this.deadlineTime;
	}	
	/**
	 * 锁定原因
	 */
	private String reasons;
	public void setReasons(String reasons){
		this.reasons = reasons;
	}
	public String getReasons(){
		return this.reasons;
	}	
	/**
	 * 解锁人
	 */
	private String unlocker;
	public void setUnlocker(String unlocker){
		this.unlocker = unlocker;
	}
	public String getUnlocker(){
		return this.unlocker;
	}	
	/**
	 * 解锁原因
	 */
	private String unlockReasons;
	public void setUnlockReasons(String unlockReasons){
		this.unlockReasons = unlockReasons;
	}
	public String getUnlockReasons(){
		return this.unlockReasons;
	}	
	/**
	 * 备注信息
	 */
	private String remarks;
	public void setRemarks(String remarks){
		this.remarks = remarks;
	}
	public String getRemarks(){
		return this.remarks;
	}	
	/**
	 * 所属租户
	 */
	private String tenantid;
	/**
	 * getTenantid differs in case from the getTenantId that other BaseModel subclasses here
	 * override. Java names are case-sensitive, so this method does not override it.
	 */
	public void setTenantid(String tenantid){
		this.tenantid = tenantid;
	}
	public String getTenantid(){
		return this.tenantid;
	}	
	/**
	 * 显示名
	 */
	private String realName;
	public void setRealName(String realName){
		this.realName = realName;
	}
	public String getRealName(){
		return this.realName;
	}	
}
