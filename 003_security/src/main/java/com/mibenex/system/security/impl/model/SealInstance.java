/*
 * Holds one record of a seal being used. It records which seal and operator were involved, when
 * and from which IP, the log and operation types, where the stamp lands and how large it is, and
 * the form and step it belongs to. It also holds a validity end time, a check code and check
 * count, and the paths of images made along the way. Every accessor is a direct field read or
 * write, so checkTimes or validEndTime change only when a caller sets them; this class counts
 * nothing and checks no expiry.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

public class SealInstance extends BaseModel<SealInstance>
{

	
	//region 属性字段	
	/** 
	 主键标识
	*/
	private String sealInstanceId;

/** 
 主键标识
*/	
	public  void  setSealInstanceId(String value)
	{
		this.sealInstanceId = value;
	}
	/** 
 主键标识
*/	
	public String getSealInstanceId() {
		return sealInstanceId;
	}				
	
	/** 
	 印章ID标识
	*/	
	private  String sealId;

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
	 操作类型（盖章；申请使用；其他）
	*/	
	private  String logType;

/** 
 操作类型
*/	
	public  void  setLogType(String value)
	{
		this.logType = value;
	}
	/** 
 操作类型
*/	
	public String getLogType() {
		return logType;
	}				
	
	/** 
	 操作人
	*/	
	private  String operatorId;

/** 
 操作人
*/	
	public  void  setOperatorId(String value)
	{
		this.operatorId = value;
	}
	/** 
 操作人
*/	
	public String getOperatorId() {
		return operatorId;
	}				
	
	/** 
	 操作人真实姓名
	*/	
	private  String operatorRealName;

/** 
 操作人真实姓名
*/	
	public  void  setOperatorRealName(String value)
	{
		this.operatorRealName = value;
	}
	/** 
 操作人真实姓名
*/	
	public String getOperatorRealName() {
		return operatorRealName;
	}				
	
	/** 
	 用印时间
	*/	
	private  Date sealUseTime;

/** 
 用印时间
*/	
	public  void  setSealUseTime(Date value)
	{
		this.sealUseTime = value;
	}
	/** 
 用印时间
*/	
	public Date getSealUseTime() {
		return sealUseTime;
	}				
	
	/** 
	 IP地址
	*/	
	private  String iPAddress;

/** 
 IP地址
*/	
	public  void  setIPAddress(String value)
	{
		// The field is iPAddress, while the accessors are getIPAddress and setIPAddress. Under
		// JavaBeans naming rules the property these accessors expose is IPAddress, because a name
		// whose first two letters are capitals is not lower-cased.
		this.iPAddress = value;
	}
	/** 
 IP地址
*/	
	
	
	public String getIPAddress() {
		return iPAddress;
	}				
	
	/** 
	 操作类型（正常；异常）
	*/	
	private  String operatype;

/** 
 操作类型
*/	
	public  void  setOperatype(String value)
	{
		this.operatype = value;
	}
	/** 
 操作类型
*/	
	public String getOperatype() {
		return operatype;
	}				
	
	/** 
	 使用标识是否有效
	*/	
	private  boolean stampIsEnable;

/** 
 使用标识是否有效
*/	
	public  void  setStampIsEnable(boolean value)
	{
		// A primitive boolean, so a new record reads false until set.
		this.stampIsEnable = value;
	}
	/** 
 使用标识是否有效
*/	
	public boolean getStampIsEnable() {
		return stampIsEnable;
	}				
	
	/** 
	 盖章方向(上下左右生成)
	*/	
	private  String stampDirection;

/** 
 盖章方向(上下左右生成)
*/	
	public  void  setStampDirection(String value)
	{
		this.stampDirection = value;
	}
	/** 
 盖章方向(上下左右生成)
*/	
	public String getStampDirection() {
		return stampDirection;
	}				
	
	/** 
	 有效期截止时间
	*/	
	private  Date validEndTime;

/** 
 有效期截止时间
*/	
	public  void  setValidEndTime(Date value)
	{
		this.validEndTime = value;
	}
	/** 
 有效期截止时间
*/	
	public Date getValidEndTime() {
		return validEndTime;
	}				
	
	/** 
	 落章横坐标位置
	*/	
	private  int positionX;

/** 
 落章横坐标位置
*/	
	public  void  setPositionX(int value)
	{
		// Position and stamp sizes are ints that start at 0. This class fixes no unit or origin,
		// and negative values are kept.
		this.positionX = value;
	}
	/** 
 落章横坐标位置
*/	
	public int getPositionX() {
		return positionX;
	}				
	
	/** 
	 落章纵坐标位置
	*/	
	private  int positionY;

/** 
 落章纵坐标位置
*/	
	public  void  setPositionY(int value)
	{
		this.positionY = value;
	}
	/** 
 落章纵坐标位置
*/	
	public int getPositionY() {
		return positionY;
	}				
	
	/** 
	 印章执行记录图片路径
	*/	
	private  String sealImgpath;

/** 
 印章执行记录图片路径
*/	
	public  void  setSealImgpath(String value)
	{
		this.sealImgpath = value;
	}
	/** 
 印章执行记录图片路径
*/	
	public String getSealImgpath() {
		return sealImgpath;
	}				
	
	/** 
	 表单ID，签到时可为0
	*/	
	private  String entityId;

/** 
 表单ID，签到时可为0
*/	
	public  void  setEntityId(String value)
	{
		// The field is a String, so the 0 its comment allows would be held as the text "0";
		// nothing here checks it.
		this.entityId = value;
	}
	/** 
 表单ID，签到时可为0
*/	
	public String getEntityId() {
		return entityId;
	}				
	
	/** 
	 盖章步骤ID
	*/	
	private  String activityCode;

/** 
 盖章步骤ID
*/	
	public  void  setActivityCode(String value)
	{
		this.activityCode = value;
	}
	/** 
 盖章步骤ID
*/	
	public String getActivityCode() {
		return activityCode;
	}				
	
	/** 
	 盖章横向宽度（相对于竖向）
	*/	
	private  int stampWidth;

/** 
 盖章横向宽度（相对于竖向）
*/	
	public  void  setStampWidth(int value)
	{
		this.stampWidth = value;
	}
	/** 
 盖章横向宽度（相对于竖向）
*/	
	public int getStampWidth() {
		return stampWidth;
	}				
	
	/** 
	 盖章竖向高度（相对于横向）
	*/	
	private  int stampHeight;

/** 
 盖章竖向高度（相对于横向）
*/	
	public  void  setStampHeight(int value)
	{
		this.stampHeight = value;
	}
	/** 
 盖章竖向高度（相对于横向）
*/	
	public int getStampHeight() {
		return stampHeight;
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
	
	/** 
	 验签次数
	*/	
	private  int checkTimes;

/** 
 验签次数
*/	
	public  void  setCheckTimes(int value)
	{
		// checkTimes changes only through this setter. To record one more check, a caller must
		// read the value, add one and set it back, so 2 becomes 3.
		this.checkTimes = value;
	}
	/** 
 验签次数
*/	
	public int getCheckTimes() {
		return checkTimes;
	}				
	
	/** 
	 有效验证码
	*/	
	private  String checkCode;

/** 
 有效验证码
*/	
	public  void  setCheckCode(String value)
	{
		// The code is stored as given; nothing here generates or compares it.
		this.checkCode = value;
	}
	/** 
 有效验证码
*/	
	public String getCheckCode() {
		return checkCode;
	}				
	
	/** 
	 记录时间
	*/	
	private  Date logTime;

/** 
 记录时间
*/	
	public  void  setLogTime(Date value)
	{
		// logTime and sealUseTime are separate Date fields, each set on its own.
		this.logTime = value;
	}
	/** 
 记录时间
*/	
	public Date getLogTime() {
		return logTime;
	}				
	
	/** 
	 验签码生成图片存储相对路径
	*/	
	private  String checkCodeImgPath;

/** 
 验签码生成图片存储相对路径
*/	
	public  void  setCheckCodeImgPath(String value)
	{
		// The path is stored as text, and this class does not resolve it.
		this.checkCodeImgPath = value;
	}
	/** 
 验签码生成图片存储相对路径
*/	
	public String getCheckCodeImgPath() {
		return checkCodeImgPath;
	}

   	/**
	 盖章之后生成的图片
	*/
	private  String stampImg;

	/**
	 盖章之后生成的图片
	 */
	public  void  setStampImg(String value)
	{
		// stampImg is separate from sealImgpath and checkCodeImgPath, and the three paths are set
		// independently.
		this.stampImg = value;
	}
	/**
	 盖章之后生成的图片
	 */
	public String getStampImg() {
		return stampImg;
	}
	//endregion

}
