/*
 * Models one category node as a mutable BaseModel bean holding a group key, a category code, its
 * own id and a parentId, an int order number, a remark and update and creation audit data.
 * Accessors assign and return fields directly, so any hierarchy or uniqueness rule is not enforced
 * here. The explicit constructor sets nothing, leaving reference fields null and orderNo at 0.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

public class Category extends BaseModel<Category> {

	public Category() {
	}

	/**
	 * 分组KEY
	 */
	private String groupKey;
	/**
	 * A plain string separate from id; ApplicationItem carries a field of the same name, and
	 * nothing here ties the two together.
	 */
	private String categoryCode;
	/**
	 * 唯一Id,主键<br/>
	 */
	private String id;
	/**
	 * 分类名称
	 */
	private String categoryName;
	/**
	 * 上级ID
	 */
	private String parentId;
	/**
	 * 排序号
	 */
	private int orderNo;
	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 分组KEY
	 */
	public String getGroupKey() {
		return this.groupKey;
	}

	public void setGroupKey(String value) {
		this.groupKey = value;
	}

	/**
	 * 业务类别编号
	 */
	public String getCategoryCode() {
		return this.categoryCode;
	}

	public void setCategoryCode(String value) {
		this.categoryCode = value;
	}

	/**
	 * 唯一Id,主键 <br/>
	 */
	public String getId() {
		return this.id;
	}

	public void setId(String value) {
		this.id = value;
	}

	/**
	 * 分类名称
	 */
	public String getCategoryName() {
		return this.categoryName;
	}

	public void setCategoryName(String value) {
		this.categoryName = value;
	}

	/**
	 * 上级ID
	 */
	public String getParentId() {
		return this.parentId;
	}

	/**
	 * Stored as given; no check that it names another category or differs from id.
	 */
	public void setParentId(String value) {
		this.parentId = value;
	}

	/**
	 * 排序号
	 */
	public int getOrderNo() {
		return this.orderNo;
	}

	/**
	 * A primitive int, so an unset order reads as 0.
	 */
	public void setOrderNo(int value) {
		this.orderNo = value;
	}

	/**
	 * 备注
	 */
	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String value) {
		this.remark = value;
	}
	/**
	 * updateTime and createdTime are both null until set; unlike Article and AuthorizeDef, no
	 * default time is assigned here.
	 */
	private Date updateTime;
	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
	private Date createdTime;
	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}
	/**
	 * creatorId and creatorRealName are set independently; nothing keeps the name in step with the
	 * id.
	 */
	private String  creatorId;

	public String getCreatorId() {
		return creatorId;
	}

	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}
	private String  creatorRealName;
	public String getCreatorRealName() {
		return creatorRealName;
	}

	public void setCreatorRealName(String creatorRealName) {
		this.creatorRealName = creatorRealName;
	}
}
