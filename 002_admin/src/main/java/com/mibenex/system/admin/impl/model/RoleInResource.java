/*
 * Holds one role-to-resource link with its own ID, a resource type, a creator and a creation time,
 * plus role and resource names carried beside the two ids. The constructor stamps the creation
 * time.
 */
package com.mibenex.system.admin.impl.model;

import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

public class RoleInResource extends BaseModel<RoleInResource>
{
	/**
	 * Field initializers run before this body, so every new instance has the epoch default of
	 * createdTime replaced by DateUtil.getCurrentDate().
	 */
	public RoleInResource () {
		setCreatedTime(DateUtil.getCurrentDate());
	}

	//资源类型
	private String rresType;

	/**
	 * Unlike the other accessors in this class these are not final, so a subclass can override
	 * them.
	 */
	public String getRresType() {
		return rresType;
	}
	public void setRresType(String rresType) {
		this.rresType = rresType;
	}

	private String iD;
	
	public final String getID() {
		return iD;
	}
	public final void setID(String value) {
		iD = value;
	}
	private String roleId;
	public final String getRoleId() {
		return roleId;
	}
	public final void setRoleId(String value) {
		roleId = value;
	}
	private String resourceId;
	public final String getResourceId() {
		return resourceId;
	}
	public final void setResourceId(String value) {
		resourceId = value;
	}
	private String creator;
	public final String getCreator() {
		return creator;
	}
	public final void setCreator(String value) {
		creator = value;
	}
	private Date createdTime = new Date(0);
	public final Date getCreatedTime() {
		return createdTime;
	}
	public final void setCreatedTime(Date value) {
		createdTime = value;
	}
	private String roleName;
	public final String getRoleName() {
		return roleName;
	}
	public final void setRoleName(String value) {
		roleName = value;
	}
	private String resourceName;
	public final String getResourceName() {
		return resourceName;
	}
	public final void setResourceName(String value) {
		resourceName = value;
	}
}
