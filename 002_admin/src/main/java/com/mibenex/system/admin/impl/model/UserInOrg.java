/*
 * Links one user to one organization by orgId and userId, with its own id and an integer isMaster
 * value, through final accessors on a BaseModel<UserInOrg> base.
 */
package com.mibenex.system.admin.impl.model;

import com.mibenex.orm.mapper.BaseModel;

public class UserInOrg extends BaseModel<UserInOrg>
{
	private String id;
	public final String getId() {
		return id;
	}
	public final void setId(String value) {
		id = value;
	}
	private String orgId;
	public final String getOrgId() {
		return orgId;
	}
	public final void setOrgId(String value) {
		orgId = value;
	}
	private String userId;
	public final String getUserId() {
		return userId;
	}
	public final void setUserId(String value) {
		userId = value;
	}
	/**
	 * A primitive int, so it reads 0 until set.
	 */
	private int isMaster;
	public final int getIsMaster() {
		return isMaster;
	}
	public final void setIsMaster(int value) {
		isMaster = value;
	}
}
