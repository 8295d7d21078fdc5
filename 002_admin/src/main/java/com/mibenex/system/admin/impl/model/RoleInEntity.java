/*
 * Holds one role-to-entity link row: a role id, an entity id and a free-text entity type, plus
 * creation audit fields and two spare strings, all read and written through final accessors on a
 * BaseModel<RoleInEntity> base.
 */
package com.mibenex.system.admin.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

public class RoleInEntity extends BaseModel<RoleInEntity>
{
	/**
	 * 角色标识
	 */
	private String roleId;

	public final String getRoleId() {
		return roleId;
	}
	public final void setRoleId(String value) {
		roleId = value;
	}

	/**
	 * 对象标识
	 */
	private String entityId;
	public final String getEntityId() {
		return entityId;
	}
	public final void setEntityId(String value) {
		entityId = value;
	}
	/**
	 * 对象类型说明
	 */
	private String entityType;
	public final String getEntityType() {
		return entityType;
	}
	public final void setEntityType(String value) {
		entityType = value;
	}

	/**
	 * Starts at the epoch, new Date(0), rather than the current time, so getCreatedTime stays
	 * non-null until a caller stores null through the setter.
	 */
	private Date createdTime = new Date(0);
	public final Date getCreatedTime() {
		return createdTime;
	}
	public final void setCreatedTime(Date value) {
		createdTime = value;
	}
	private String creator;
	public final String getCreator() {
		return creator;
	}
	public final void setCreator(String value) {
		creator = value;
	}
	private String exStr2;
	public final String getExStr2() {
		return exStr2;
	}
	public final void setExStr2(String value) {
		exStr2 = value;
	}
	private String exStr3;
	public final String getExStr3() {
		return exStr3;
	}
	public final void setExStr3(String value) {
		exStr3 = value;
	}
}
