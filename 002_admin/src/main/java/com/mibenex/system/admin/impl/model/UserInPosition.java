/*
 * Model of one user's assignment to a position, identified by post code, within an organisation.
 * UserInPositionService reads and writes it through the mapper namespace named after this class.
 * isMaster marks the master assignment, which that service sets and clears per user.
 */
package com.mibenex.system.admin.impl.model;

import com.mibenex.orm.mapper.BaseModel;

/**
 * Links a user to a position (by post code) within an organisation.
 */
public class UserInPosition extends BaseModel<UserInPosition>
{
	/**
	 * Key of the link row. UserInPositionService's single lookup selects on it without a tenant.
	 */
	private String id;
	public final String getId() {
		return id;
	}
	public final void setId(String value) {
		id = value;
	}
	private String userId;
	public final String getUserId() {
		return userId;
	}
	public final void setUserId(String value) {
		userId = value;
	}
	/**
	 * Post code of the position, which links to Position's code.
	 */
	private String postCode;
	public final String getPostCode() {
		return postCode;
	}
	public final void setPostCode(String value) {
		postCode = value;
	}
	/**
	 * Organisation the assignment belongs to, used in the per-organisation lookup.
	 */
	private String orgId;
	public final String getOrgId() {
		return orgId;
	}
	public final void setOrgId(String value) {
		orgId = value;
	}
	/**
	 * 1 marks the user's master position.
	 */
	private int isMaster;
	public final int getIsMaster() {
		return isMaster;
	}
	public final void setIsMaster(int value) {
		isMaster = value;
	}
}
