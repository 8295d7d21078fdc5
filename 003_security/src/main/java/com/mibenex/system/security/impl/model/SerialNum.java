/*
 * Holds the settings and state of one named counter: name and code, a template string, the current
 * maximum serial number as a long, a pre-generation count, increment type, initial value, step
 * size, serial length, log text, last increment time, and creator and timestamp fields. The class
 * only stores these values. It never advances currMaxSerialNo, applies stepSize or fills the
 * template, so any increment happens outside it.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

public class SerialNum extends BaseModel<SerialNum>
{

	
	//region 属性字段	

	private String id;

	/**
	 计数器名称
	 */
	private  String counterName;

	/**
	 计数器名称
	 */
	public  void  setCounterName(String value)
	{
		this.counterName = value;
	}
	/**
	 计数器名称
	 */
	public String getCounterName() {
		return counterName;
	}

	/**
	 标识代码
	*/	
	private  String counterCode;

/**
 标识代码
 */
	public  void  setCounterCode(String value)
	{
		this.counterCode = value;
	}
	/**
	 标识代码
	 */
	public String getCounterCode() {
		return counterCode;
	}

	/**
	 计数器模板
	*/	
	private  String counterTemplate;

/**
 计数器模板
 */
	public  void  setCounterTemplate(String value)
	{
		this.counterTemplate = value;
	}
	/**
	 计数器模板
	 */
	public String getCounterTemplate() {
		return counterTemplate;
	}

	/**
	 当前最大流水号
	*/	
	private  long currMaxSerialNo;

/**
 当前最大流水号
 */
	public  void  setCurrMaxSerialNo(long value)
	{
		// A long, unlike initailNo and stepSize, which are ints, so values past the int range are
		// kept intact here.
		this.currMaxSerialNo = value;
	}
	/**
	 当前最大流水号
	 */
	public long getCurrMaxSerialNo() {
		return currMaxSerialNo;
	}

	/** 
	 每次预生成个数
	*/	
	private  int preMaxCount;

/**
 每次预生成个数
 */
	public  void  setPreMaxCount(int value)
	{
		this.preMaxCount = value;
	}
	/**
	 每次预生成个数
	 */
	public int getPreMaxCount() {
		return preMaxCount;
	}

	/**
	 计数器增长方式（天）
	*/	
	private  String incrementType;

/**
 计数器增长方式（天）
 */
	public  void  setIncrementType(String value)
	{
		this.incrementType = value;
	}
	/**
	 计数器增长方式（天）
	 */
	public String getIncrementType() {
		return incrementType;
	}

	/** 
	 计数器初始值
	*/	
	private  int initailNo;

/**
 初始值
 */
	public  void  setInitailNo(int value)
	{
		// The field keeps the spelling initailNo, and that is the property name its accessors
		// expose.
		this.initailNo = value;
	}
	/**
	 初始值
	 */
	public int getInitailNo() {
		return initailNo;
	}

	/** 
	 计数器步长
	*/	
	private  int stepSize;

/**
 计数器步长
 */
	public  void  setStepSize(int value)
	{
		this.stepSize = value;
	}
	/**
	 计数器步长
	 */
	public int getStepSize() {
		return stepSize;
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
	 创建人
	*/	
	private  String creatorId;

/**
 创建人
 */
	public  void  setCreatorId(String value)
	{
		this.creatorId = value;
	}
	/**
	 创建人
	 */
	public String getCreatorId() {
		return creatorId;
	}

	//endregion
	private int serialLength;

	/**
	 * logs and lastIncrementTime start as empty strings, so a fresh instance returns non-null text
	 * from their getters until a caller sets null.
	 */
	private String logs="";

	/**
	 * Held as a String rather than a Date, so no date parsing or format check happens here.
	 */
	private String lastIncrementTime="";

	private Date updateTime;

	private Date createdTime;

	/**
	 * creator is separate from creatorId above, and the class sets neither one from the other.
	 */
	private String creator;

	public int getSerialLength() {
		return serialLength;
	}

	public void setSerialLength(int serialLength) {
		this.serialLength = serialLength;
	}

	public String getLogs() {
		return logs;
	}

	public void setLogs(String logs) {
		this.logs = logs;
	}

	public String getLastIncrementTime() {
		return lastIncrementTime;
	}

	public void setLastIncrementTime(String lastIncrementTime) {
		this.lastIncrementTime = lastIncrementTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	/**
	 * Stores the caller's Date reference itself; updateTime and createdTime change only when a
	 * caller sets them.
	 */
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}



	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}



	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
