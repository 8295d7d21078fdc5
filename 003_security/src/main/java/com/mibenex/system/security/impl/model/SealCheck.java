/*
 * Records one signature check: its own key, the sealInstanceId it refers to, when and from which
 * IP it happened, whether it passed, and a remark. The accessors only store and return values, so
 * checkSucces reads false and the other fields read null until set.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

public class SealCheck extends BaseModel<SealCheck>
{

	
	//region 属性字段	
	/** 
	 主键标识
	*/
	private String checkId;

/** 
 主键标识
*/	
	public  void  setCheckId(String value)
	{
		this.checkId = value;
	}
	/** 
 主键标识
*/	
	public String getCheckId() {
		return checkId;
	}				
	
	/** 
	 盖章实例ID
	*/	
	private  String sealInstanceId;

/** 
 盖章实例ID
*/	
	public  void  setSealInstanceId(String value)
	{
		this.sealInstanceId = value;
	}
	/** 
 盖章实例ID
*/	
	public String getSealInstanceId() {
		return sealInstanceId;
	}				
	
	/** 
	 验签时间
	*/	
	private  Date checkTime;

/** 
 验签时间
*/	
	public  void  setCheckTime(Date value)
	{
		// Stores the given Date reference itself, not a copy.
		this.checkTime = value;
	}
	/** 
 验签时间
*/	
	public Date getCheckTime() {
		return checkTime;
	}				
	
	/** 
	 验签IP
	*/	
	private  String checkIP;

/** 
 验签IP
*/	
	public  void  setCheckIP(String value)
	{
		this.checkIP = value;
	}
	/** 
 验签IP
*/	
	public String getCheckIP() {
		return checkIP;
	}				
	
	/** 
	 验签结果
	*/	
	private  boolean checkSucces;

/** 
 验签结果
*/	
	public  void  setCheckSucces(boolean value)
	{
		// A primitive boolean, so an unset result reads false and cannot be told apart from a
		// failed check.
		this.checkSucces = value;
	}
	/** 
 验签结果
*/	
	public boolean getCheckSucces() {
		return checkSucces;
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
	

	//endregion

}
