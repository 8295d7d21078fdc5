/*
 * Describes one seal with the following parts: identity, type, title and code, a pattern
 * description, height and width as ints, the keeper and keeper's department with contact details,
 * the image path and full path, an int enable flag, a password string, and creator id, name and
 * creation time. Each setter assigns its argument unchanged, and each getter returns the field.
 * Nothing here converts units, checks sizes or ties the two path fields together.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

public class Seal extends BaseModel<Seal>
{

	//region 属性字段	
	/** 
	 印章ID标识
	*/
	private String sealId;

/** 
 印章ID标识
*/	
	public  void  setSealId(String value)
	{
		this.sealId = value;
	}
	/** 
 印章ID标识
*/	
	public String getSealId() {
		return sealId;
	}				
	
	/** 
	 印章类型（官方印章，合同印章，私人印章）
	*/	
	private  String sealType;

/** 
 印章类型
*/	
	public  void  setSealType(String value)
	{
		this.sealType = value;
	}
	/** 
 印章类型
*/	
	public String getSealType() {
		return sealType;
	}				
	
	/** 
	 印章名称
	*/	
	private  String sealTitle;

/** 
 印章名称
*/	
	public  void  setSealTitle(String value)
	{
		this.sealTitle = value;
	}
	/** 
 印章名称
*/	
	public String getSealTitle() {
		return sealTitle;
	}				
	
	/** 
	 印章号
	*/	
	private  String sealCode;

/** 
 印章号
*/	
	public  void  setSealCode(String value)
	{
		this.sealCode = value;
	}
	/** 
 印章号
*/	
	public String getSealCode() {
		return sealCode;
	}				
	
	/** 
	 印章图样描述
	*/	
	private  String sealDescript;

/** 
 印章图样描述
*/	
	public  void  setSealDescript(String value)
	{
		this.sealDescript = value;
	}
	/** 
 印章图样描述
*/	
	public String getSealDescript() {
		return sealDescript;
	}				
	
	/** 
	 印章高度(毫米)
	*/	
	private  int sealHeight;

/** 
 印章高度(毫米)
*/	
	public  void  setSealHeight(int value)
	{
		// An int field, so a new seal reads 0 for height and width until they are set, and
		// negative values are kept as given.
		this.sealHeight = value;
	}
	/** 
 印章高度(毫米)
*/	
	public int getSealHeight() {
		return sealHeight;
	}				
	
	/** 
	 印章宽度(毫米)
	*/	
	private  int sealWidth;

/** 
 印章宽度(毫米)
*/	
	public  void  setSealWidth(int value)
	{
		this.sealWidth = value;
	}
	/** 
 印章宽度(毫米)
*/	
	public int getSealWidth() {
		return sealWidth;
	}				
	
	/** 
	 保管人
	*/	
	private  String sealManager;

/** 
 保管人
*/	
	public  void  setSealManager(String value)
	{
		this.sealManager = value;
	}
	/** 
 保管人
*/	
	public String getSealManager() {
		return sealManager;
	}				
	
	/** 
	 保管人电话
	*/	
	private  String sealManagerTel;

/** 
 保管人电话
*/	
	public  void  setSealManagerTel(String value)
	{
		// The phone number is a free string, and no format is checked.
		this.sealManagerTel = value;
	}
	/** 
 保管人电话
*/	
	public String getSealManagerTel() {
		return sealManagerTel;
	}				
	
	/** 
	 保管部门
	*/	
	private  String sealDepart;

/** 
 保管部门
*/	
	public  void  setSealDepart(String value)
	{
		this.sealDepart = value;
	}
	/** 
 保管部门
*/	
	public String getSealDepart() {
		return sealDepart;
	}				
	
	/** 
	 保管部门地址
	*/	
	private  String sealDepartAddress;

/** 
 保管部门地址
*/	
	public  void  setSealDepartAddress(String value)
	{
		this.sealDepartAddress = value;
	}
	/** 
 保管部门地址
*/	
	public String getSealDepartAddress() {
		return sealDepartAddress;
	}				
	
	/** 
	 印章图样（存储路径）
	*/	
	private  String sealPhoto;

/** 
 印章图样（存储路径）
*/	
	public  void  setSealPhoto(String value)
	{
		this.sealPhoto = value;
	}
	/** 
 印章图样（存储路径）
*/	
	public String getSealPhoto() {
		return sealPhoto;
	}				
	
	/** 
	 印章是否启用
	*/	
	private  int isEnable;

/** 
 印章是否启用
*/	
	public  void  setIsEnable(int value)
	{
		// isEnable is an int, not a boolean, so callers compare numbers; no value is rejected.
		this.isEnable = value;
	}
	/** 
 印章是否启用
*/	
	public int getIsEnable() {
		return isEnable;
	}				
	
	/** 
	 印章密码
	*/	
	private  String sealPassword;

/** 
 印章密码
*/	
	public  void  setSealPassword(String value)
	{
		this.sealPassword = value;
	}
	/** 
 印章密码
*/	
	public String getSealPassword() {
		return sealPassword;
	}				
	
	/** 
	 印章创建者ID
	*/	
	private  String creatorId;

/** 
 印章创建者ID
*/	
	public  void  setCreatorId(String value)
	{
		// creatorId and creatorRealName are independent fields, so setting one leaves the other as
		// it was.
		this.creatorId = value;
	}
	/** 
 印章创建者ID
*/	
	public String getCreatorId() {
		return creatorId;
	}				
	
	/** 
	 印章创建者姓名
	*/	
	private  String creatorRealName;

/** 
 印章创建者姓名
*/	
	public  void  setCreatorRealName(String value)
	{
		this.creatorRealName = value;
	}
	/** 
 印章创建者姓名
*/	
	public String getCreatorRealName() {
		return creatorRealName;
	}				
	
	/** 
	 印章存储全路径
	*/	
	private  String sealPhotoFullPaht;

/** 
 印章存储全路径
*/	
	public  void  setSealPhotoFullPaht(String value)
	{
		// The property keeps the spelling sealPhotoFullPaht. It is set separately from sealPhoto
		// and is not derived from it.
		this.sealPhotoFullPaht = value;
	}
	/** 
 印章存储全路径
*/	
	public String getSealPhotoFullPaht() {
		return sealPhotoFullPaht;
	}

	private Date createdTime;
	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		// Keeps the caller's Date reference, not a copy, so later changes to that Date object
		// appear here.
		this.createdTime = createdTime;
	}
	//endregion

}
