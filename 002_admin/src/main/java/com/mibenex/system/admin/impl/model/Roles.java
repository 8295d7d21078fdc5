/*
 * Holds one role record: its ids, a parent id, type, name, code, remarks, sort order, and create
 * and modify audit fields, with plain non-final accessors over a BaseModel<Roles> base.
 */
package com.mibenex.system.admin.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

public class Roles extends BaseModel<Roles>
{
	/**
	 * id and roleId are two separate strings; nothing in this class derives one from the other or
	 * keeps them equal.
	 */
	private String id;

	private String roleId;
	public String getRoleId() {
		return roleId;
	}
	public void setRoleId(String value) {
		roleId = value;
	}

	/**
	 * parentId is stored as given; no check here stops a role from naming itself or forming a loop
	 * through its parents.
	 */
	private String parentId;
	public String getParentId() {
		return parentId;
	}
	public void setParentId(String value) {
		parentId = value;
	}
	/**
	 * 角色类型
	 */
	private String roleType;
	public String getRoleType() {
		return roleType;
	}
	public void setRoleType(String value) {
		roleType = value;
	}
	/**
	 * 角色名称
	 */
	private String roleName;
	public String getRoleName() {
		return roleName;
	}
	public void setRoleName(String value) {
		roleName = value;
	}
	/**
	 * 摘要
	 */
	private String remarks;
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String value) {
		remarks = value;
	}
	/**
	 * 记录创建时间
	 */
	private Date createdTime = new Date(0);
	public Date getCreatedTime() {
		return createdTime;
	}
	public void setCreatedTime(Date value) {
		createdTime = value;
	}
	/**
	 * lastModTime starts at the epoch while updateTime below starts null; the two are independent,
	 * and neither setter touches the other.
	 */
	private Date lastModTime = new Date(0);
	public Date getLastModTime() {
		return lastModTime;
	}
	public void setLastModTime(Date value) {
		lastModTime = value;
	}
	/**
	 * 创建人
	 */
	private String creator;
	public String getCreator() {
		return creator;
	}
	public void setCreator(String value) {
		creator = value;
	}
	/**
	 * 最后修改人
	 */
	private String lastModifier;
	public String getLastModifier() {
		return lastModifier;
	}
	public void setLastModifier(String value) {
		lastModifier = value;
	}
	/**
	 * 排序号
	 */
	private int sortOrder;
	public int getSortOrder() {
		return sortOrder;
	}
	public void setSortOrder(int value) {
		sortOrder = value;
	}

	private String roleCode;

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	private Date updateTime;

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
