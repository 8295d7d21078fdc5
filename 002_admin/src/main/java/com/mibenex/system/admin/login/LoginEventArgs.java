/*
 * Carries the outcome of a login attempt: status, login type, tenant, user identity and,
 * optionally, the servlet request and response. The three constructors fill different subsets of
 * these, and anything a constructor skips stays null, except login type, which starts as an empty
 * string.
 */
package com.mibenex.system.admin.login;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LoginEventArgs {

	// Fields
	private LoginStatus _status;
	private HttpServletRequest request;
	private HttpServletResponse response;
	private String _userName;
	private String _realName;
	private String _userId;
	private String _tenantId;
	/**
	 * Starts as an empty string, so getLoginType returns an empty string rather than null for
	 * objects made with the no-argument constructor.
	 */
	private String _loginType = "";

	public HttpServletRequest getRequest() {
		return request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	public HttpServletResponse getResponse() {
		return response;
	}

	public void setResponse(HttpServletResponse response) {
		this.response = response;
	}

	// Constructors
	public LoginEventArgs() {

	}

	/**
	 * Fills the user details but leaves request and response null; use the eight-argument form
	 * when the servlet objects are needed.
	 */
	public LoginEventArgs(LoginStatus status, String loginType, String tenantId, String userId, String userName,
			String realName) {
		_status = status;
		_userName = userName;
		_tenantId = tenantId;
		_realName = realName;
		_userId = userId;
		_loginType = loginType;

	}

	public LoginEventArgs(LoginStatus status, String loginType, String tenantId, String userId, String userName,
			String realName, HttpServletRequest request, HttpServletResponse response) {
		_status = status;
		_tenantId = tenantId;
		_userId = userId;
		_userName = userName;
		_realName = realName;
		_loginType = loginType;
		this.request = request;
		this.response = response;
	}

	/**
	 * Sets only status, login type, tenant and user name; user id, real name, request and response
	 * remain null.
	 */
	public LoginEventArgs(LoginStatus status, String loginType, String tenantId, String userName) {
		_status = status;
		_userName = userName;
		_tenantId = tenantId;
		_loginType = loginType;
	}

	// Properties
	public LoginStatus getStatus() {
		return _status;
	}

	public void setStatus(LoginStatus value) {
		_status = value;
	}

	public String getUserName() {
		return _userName;
	}

	public void setUserName(String value) {
		_userName = value;
	}

	public String getRealName() {
		return _realName;
	}

	public void setRealName(String value) {
		_realName = value;
	}

	public String getTenantId() {
		return _tenantId;
	}

	public void setTenantId(String value) {
		_tenantId = value;
	}

	public String getLoginType() {
		return this._loginType;
	}

	public void set_loginType(String _loginType) {
		this._loginType = _loginType;
	}

}
