/*
 * Holds one user-to-role assignment keyed by its own id, roleId and userId, with creation audit
 * fields and display values for the user, role and organization carried beside the ids.
 */
package com.mibenex.system.admin.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

public class UserInRole extends BaseModel<UserInRole>
{

	private String id;
	public final String getId() {
		return id;
	}
	public final void setId(String value) {
		id = value;
	}
	private String roleId;
	public final String getRoleId() {
		return roleId;
	}
	public final void setRoleId(String value) {
		roleId = value;
	}
	private String userId;
	public final String getUserId() {
		return userId;
	}
	public final void setUserId(String value) {
		userId = value;
	}
	private String creator;
	public final String getCreator() {
		return creator;
	}
	public final void setCreator(String value) {
		creator = value;
	}
	/**
	 * Defaults to the epoch, new Date(0), so the getter stays non-null until null is explicitly
	 * set.
	 */
	private Date createdTime = new Date(0);
	public final Date getCreatedTime() {
		return createdTime;
	}
	public final void setCreatedTime(Date value) {
		createdTime = value;
	}
	/**
	 * userName, realName, roleName and orgFullName are plain stored values; nothing here keeps
	 * them in step with userId or roleId when either id changes.
	 */
	private String userName;
	public final String getUserName() {
		return userName;
	}
	public final void setUserName(String value) {
		userName = value;
	}
	private String realName;
	public final String getRealName() {
		return realName;
	}
	public final void setRealName(String value) {
		realName = value;
	}
	private String roleName;
	public final String getRoleName() {
		return roleName;
	}
	public final void setRoleName(String value) {
		roleName = value;
	}
	private String orgFullName;
	public final String getOrgFullName() {
		return orgFullName;
	}
	public final void setOrgFullName(String value) {
		orgFullName = value;
	}

	/**
	 * Unlike the other accessors in this class these are not final, so a subclass can override
	 * them.
	 */
	private String roleCode;

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}
}
