/*
 * Carries the stored and display settings of one application as a mutable BaseModel bean:
 * identity, group key, type, look (icon, two colors, font size, width, height), an enabled flag,
 * ordering, a free-form options string and creator audit data. Accessors assign and return fields
 * directly with no checks. Boolean flags use getIs and setIs method pairs, such as getIsEnabled
 * and setIsMobile, so JavaBeans-style property mapping sees them as isEnabled and isMobile,
 * matching the field names; renaming those accessors changes the mapped property names.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

/**
 * Has no constructor of its own, so the default no-argument one leaves strings and createdTime
 * null, ints at 0 and both flags false.
 */
public class Application extends BaseModel<Application> {


	/**
	 * Declared at the top but read and written only through getIsMobile and setIsMobile at the end
	 * of the class.
	 */
	private boolean isMobile;

	/**
	 * 应用程序ID主键
	 */
	private String applicationId;
	/**
	 * 应用程序名称
	 */
	private String applicationName;
	/**
	 * 应用程序组关键字
	 */
	private String applicationGroupKey;
	/**
	 * 应用程序类型
	 */
	private String applicationType;
	/**
	 * 图标
	 */
	private String icon;
	/**
	 * 颜色
	 */
	private String color;
	/**
	 * 是否启用
	 */
	private boolean isEnabled;
	/**
	 * 序号
	 */
	private int orderNo;
	/**
	 * 扩展
	 */
	private String applicationOpts;
	/**
	 * 应用程序描述
	 */
	private String remarks;
	/**
	 * 添加用户名称
	 */
	private String creatorRealName;
	/**
	 * 添加用户Id
	 */
	private String creatorId;
	/**
	 * 添加时间
	 */
	private Date createdTime;

	/**
	 * 应用程序ID主键
	 */
	public void setApplicationId(String value) {
		this.applicationId = value;
	}

	/**
	 * 应用程序ID主键
	 */
	public String getApplicationId() {
		return this.applicationId;
	}

	/**
	 * 应用程序名称
	 */
	public void setApplicationName(String value) {
		this.applicationName = value;
	}

	/**
	 * 应用程序名称
	 */
	public String getApplicationName() {
		return this.applicationName;
	}

	/**
	 * 应用程序组关键字
	 */
	public void setApplicationGroupKey(String value) {
		this.applicationGroupKey = value;
	}

	/**
	 * 应用程序组关键字
	 */
	public String getApplicationGroupKey() {
		return this.applicationGroupKey;
	}

	/**
	 * 应用程序类型
	 */
	public void setApplicationType(String value) {
		this.applicationType = value;
	}

	/**
	 * 应用程序类型
	 */
	public String getApplicationType() {
		return this.applicationType;
	}

	/**
	 * 图标
	 */
	public void setIcon(String value) {
		this.icon = value;
	}

	/**
	 * 图标
	 */
	public String getIcon() {
		return this.icon;
	}

	/**
	 * 颜色
	 */
	public void setColor(String value) {
		this.color = value;
	}

	/**
	 * 颜色
	 */
	public String getColor() {
		return this.color;
	}

	/**
	 * 是否启用
	 */
	public void setIsEnabled(boolean value) {
		this.isEnabled = value;
	}

	/**
	 * 是否启用
	 */
	public boolean getIsEnabled() {
		// Returns a primitive, so an application that never had its flag set reads as disabled
		// rather than unknown.
		return this.isEnabled;
	}

	/**
	 * 序号
	 */
	public void setOrderNo(int value) {
		// orderNo is a primitive int, so an unset value reads as 0 and cannot be told apart from
		// an explicit 0.
		this.orderNo = value;
	}

	/**
	 * 序号
	 */
	public int getOrderNo() {
		return this.orderNo;
	}

	/**
	 * 扩展
	 */
	public void setApplicationOpts(String value) {
		// The options are held as one opaque string; this class neither parses nor checks its
		// format.
		this.applicationOpts = value;
	}

	/**
	 * 扩展
	 */
	public String getApplicationOpts() {
		return this.applicationOpts;
	}

	/**
	 * 应用程序描述
	 */
	public void setRemarks(String value) {
		this.remarks = value;
	}

	/**
	 * 应用程序描述
	 */
	public String getRemarks() {
		return this.remarks;
	}

	/**
	 * CreatorRealName
	 */
	public void setCreatorRealName(String value) {
		this.creatorRealName = value;
	}

	/**
	 * 添加用户名称
	 */
	public String getCreatorRealName() {
		return this.creatorRealName;
	}

	/**
	 * CreatorId
	 */
	public void setCreatorId(String value) {
		this.creatorId = value;
	}

	/**
	 * 添加用户Id
	 */
	public String getCreatorId() {
		return this.creatorId;
	}

	/**
	 * CreatedTime
	 */
	public void setCreatedTime(Date value) {
		this.createdTime = value;
	}

	/**
	 * 添加时间
	 */
	public Date getCreatedTime() {
		return this.createdTime;
	}

	/**
	 * 边框颜色
	 */
	private String color2;

	/**
	 * color2 and the size fields below are declared after the other accessors but behave the same
	 * way, as plain storage.
	 */
	public String getColor2() {
		return color2;
	}

	public void setColor2(String color2) {
		this.color2 = color2;
	}
	/**
	 * 字体大小
	 */
	private int fontSize;

	/**
	 * fontSize, width and height are ints with no unit or range enforced; each reads 0 until set.
	 */
	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}
	/**
	 * 宽度
	 */
	private int width;

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}
	/**
	 * 高度
	 */
	private int height;

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/** 
	 是否为移动端应用(IsMobile)
	*/
	public boolean getIsMobile()
	{
		return this.isMobile;
	}
	/**
	 * Plain assignment; nothing here relates isMobile to applicationType.
	 */
	public void setIsMobile(boolean isMobile)
	{
		this.isMobile = isMobile;
	}
}
