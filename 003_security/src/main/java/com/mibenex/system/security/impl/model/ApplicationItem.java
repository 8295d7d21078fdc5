/*
 * Represents one item inside an application as a mutable BaseModel bean: references to a parent
 * item and to an application, links to form, workflow and category keys, a URL with a target,
 * display settings and creator audit data. All accessors read or write fields directly without
 * checks. The enabled flag has two setters, setEnabled and setIsEnabled, that write the same
 * field, while only getIsEnabled reads it, so whichever setter ran last decides the value.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

/**
 * Declares no constructor, so every string and Date starts null, ints at 0 and isEnabled false.
 */
public class ApplicationItem extends BaseModel<ApplicationItem> {

	/**
	 * Java allows accessors before their fields; iconSize, fontSize and iconColor are declared
	 * near the end of the class.
	 */
	public int getIconSize() {
		return iconSize;
	}

	public void setIconSize(int iconSize) {
		this.iconSize = iconSize;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public String getIconColor() {
		return iconColor;
	}

	public void setIconColor(String iconColor) {
		this.iconColor = iconColor;
	}

	/**
	 * Writes the same isEnabled field as setIsEnabled further down. Under JavaBeans naming this
	 * maps to a write-only property named enabled, while getIsEnabled and setIsEnabled map to
	 * isEnabled, so a mapper may bind either name.
	 */
	public void setEnabled(boolean enabled) {
		isEnabled = enabled;
	}

	/**
	 * 应用项Id
	 */
	private String itemId;
	/**
	 * 上级Id
	 */
	private String parentId;
	/**
	 * 上级应用Id
	 */
	private String refApplicationId;
	/**
	 * 项目名称
	 */
	private String itemName;
	/**
	 * 项目业务类型
	 */
	private String itemBusinessType;
	/**
	 * 图标
	 */
	private String itemIcon;
	/**
	 * 是否启用
	 */
	private boolean isEnabled;
	/**
	 * 排序号
	 */
	private int itemOrderNo;
	/**
	 * 项目Url地址
	 */
	private String itemUrl;
	/**
	 * 应用扩展属性
	 */
	private String itemOpts;
	/**
	 * 描述
	 */
	private String itemRemarks;
	/**
	 * 创建人姓名
	 */
	private String creatorRealName;
	/**
	 * 创建人Id
	 */
	private String creatorId;
	/**
	 * 创建时间
	 */
	private Date createdTime;

	/**
	 * AppId
	 */
	private String appId;

	/**
	 * formKey, formDefId, itemKey and formId are independent strings; nothing here keeps them
	 * consistent with one another.
	 */
	private String formKey;
	private String formDefId;
	private String itemKey;
	private String formId;
	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public String getItemKey() {
		return itemKey;
	}

	public void setItemKey(String itemKey) {
		this.itemKey = itemKey;
	}

	public String getFormDefId() {
		return formDefId;
	}

	public void setFormDefId(String formDefId) {
		this.formDefId = formDefId;
	}


	public String getFormKey() {
		return formKey;
	}

	public void setFormKey(String formKey) {
		this.formKey = formKey;
	}
	/**
	 * 应用项Id
	 */
	public void setItemId(String value) {
		this.itemId = value;
	}

	/**
	 * 应用项Id
	 */
	public String getItemId() {
		return this.itemId;
	}

	/**
	 * 上级Id
	 */
	public void setParentId(String value) {
		this.parentId = value;
	}

	/**
	 * 上级Id
	 */
	public String getParentId() {
		return this.parentId;
	}

	/**
	 * 上级应用Id
	 */
	public void setRefApplicationId(String value) {
		// Held separately from appId; the class does not tie the two application references to
		// each other.
		this.refApplicationId = value;
	}

	/**
	 * 上级应用Id
	 */
	public String getRefApplicationId() {
		return this.refApplicationId;
	}

	/**
	 * 项目名称
	 */
	public void setItemName(String value) {
		this.itemName = value;
	}

	/**
	 * 项目名称
	 */
	public String getItemName() {
		return this.itemName;
	}

	/**
	 * 项目业务类型
	 */
	public void setItemBusinessType(String value) {
		this.itemBusinessType = value;
	}

	/**
	 * 项目业务类型
	 */
	public String getItemBusinessType() {
		return this.itemBusinessType;
	}

	/**
	 * 图标
	 */
	public void setItemIcon(String value) {
		this.itemIcon = value;
	}

	/**
	 * 图标
	 */
	public String getItemIcon() {
		return this.itemIcon;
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
		return this.isEnabled;
	}

	/**
	 * 排序号
	 */
	public void setItemOrderNo(int value) {
		// A primitive int, so an item with no order set sorts as 0 alongside any item explicitly
		// given 0.
		this.itemOrderNo = value;
	}

	/**
	 * 排序号
	 */
	public int getItemOrderNo() {
		return this.itemOrderNo;
	}

	/**
	 * 项目Url地址
	 */
	public void setItemUrl(String value) {
		// Stored as given; no URL format check is made.
		this.itemUrl = value;
	}

	/**
	 * 项目Url地址
	 */
	public String getItemUrl() {
		return this.itemUrl;
	}

	/**
	 * 应用扩展属性
	 */
	public void setItemOpts(String value) {
		this.itemOpts = value;
	}

	/**
	 * 应用扩展属性
	 */
	public String getItemOpts() {
		return this.itemOpts;
	}

	/**
	 * 描述
	 */
	public void setItemRemarks(String value) {
		this.itemRemarks = value;
	}

	/**
	 * 描述
	 */
	public String getItemRemarks() {
		return this.itemRemarks;
	}

	/**
	 * 创建人姓名
	 */
	public void setCreatorRealName(String value) {
		this.creatorRealName = value;
	}

	/**
	 * 创建人姓名
	 */
	public String getCreatorRealName() {
		return this.creatorRealName;
	}

	/**
	 * 创建人Id
	 */
	public void setCreatorId(String value) {
		this.creatorId = value;
	}

	/**
	 * 创建人Id
	 */
	public String getCreatorId() {
		return this.creatorId;
	}

	/**
	 * 创建时间
	 */
	public void setCreatedTime(java.util.Date value) {
		this.createdTime = value;
	}

	/**
	 * 创建时间
	 */
	public java.util.Date getCreatedTime() {
		return this.createdTime;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}
	/**
	 * Free text kept next to itemUrl; no allowed values are defined here.
	 */
	private String target;

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	/**
	 * Stored as a plain key; nothing here checks it against any workflow.
	 */
	private String workflowKey;

	public String getWorkflowKey() {
		return workflowKey;
	}

	public void setWorkflowKey(String workflowKey) {
		this.workflowKey = workflowKey;
	}
	/**
	 * Primitive ints, so unset sizes read as 0 rather than null.
	 */
	private int iconSize;
	private int fontSize;

	private String iconColor;
	/**
	 * 引用名称
	 */
	private String refTitle;
	/**
	 * 引用KEY
	 */
	private String refKey;
	/**
	 * refTitle and refKey are stored independently; setting one does not fill in the other.
	 */
	public String getRefTitle() {
		return refTitle;
	}

	public void setRefTitle(String refTitle) {
		this.refTitle = refTitle;
	}

	public String getRefKey() {
		return refKey;
	}

	public void setRefKey(String refKey) {
		this.refKey = refKey;
	}
	/**
	 * 类型Code
	 */
	private String categoryCode;

	/**
	 * Plain string; no category lookup or validation happens here.
	 */
	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

}
