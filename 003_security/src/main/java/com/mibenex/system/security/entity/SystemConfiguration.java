/*
 * Holds system-wide settings such as the system name, branding images, login rules, email settings
 * and notification users. Most fields are filled only through their setters. getSysName is the one
 * accessor with a side effect: it lazily calls initailSystemConfiguration, which loads fields from
 * the tenant whose code is "System" through ITenantorService. That load copies branding and login
 * settings from the tenant. When the tenant's GeneralOption has key-value data, the load also
 * stores that data as JSON text in porperties. Email, license, token, database type and similar
 * fields are not touched by the load.
 */
package com.mibenex.system.security.entity;

import com.mibenex.base.core.entity.NotifyUser;
import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.system.security.impl.iservices.ITenantorService;
import com.mibenex.system.security.impl.model.Tenantor;
import com.mibenex.system.security.ioptions.Impl.GeneralOption;

import java.io.Serializable;
import java.util.List;

public class SystemConfiguration implements Serializable
{
	/**
	 * Holds the tenant's option key-value data serialized to JSON text. It is set only when that
	 * data passes CollectionUtil.isNotNullOrWhiteSpace; otherwise it keeps its earlier value.
	 */
	private   String porperties;
	public   String getPorperties()
	{
		return porperties;
	}
	public   void setPorperties(String porperties)
	{
		this.porperties = porperties;
	}

	//机器码
	private String machineCode;
	private int loginErrLimit; //登录错误次数
	public int getLoginErrLimit() {
		return loginErrLimit;
	}

	public void setLoginErrLimit(int loginErrLimit) {
		this.loginErrLimit = loginErrLimit;
	}

	/**
	 * Copied from the tenant by initailSystemConfiguration, together with loginErrLimit.
	 */
	private boolean isEnabledLoginErrorLock;

	public boolean getIsEnabledLoginErrorLock() {
		return isEnabledLoginErrorLock;
	}

	public void setIsEnabledLoginErrorLock(boolean enabledLoginErrorLock) {
		isEnabledLoginErrorLock = enabledLoginErrorLock;
	}
	private int logoWidth;

	public int getLogoWidth() {
		return logoWidth;
	}

	public void setLogoWidth(int logoWidth) {
		this.logoWidth = logoWidth;
	}

	private String sysName;
	public void setSysName(String value)
	{
		sysName = value;
	}
	/**
	 * Triggers the load only while sysName is null or empty; once a non-empty name is loaded,
	 * later calls just return it. If no "System" tenant exists, the load returns early, sysName
	 * stays empty, and every later call repeats the lookup. The lock is on the class object, so
	 * loads started from getSysName on any instance run one at a time.
	 */
	public String getSysName()
	{
		if(StringUtil.isNullOrEmpty(sysName))
		{
			synchronized(SystemConfiguration.class)
			{
				initailSystemConfiguration();
			}
		}
		return sysName;
	}

	private String sysAliasName;
	public String getSysAliasName()
	{
		return sysAliasName;
	}
	public void setSysAliasName(String value)
	{
		sysAliasName = value;
	}

	private String id;
	public String getId()
	{
		return id;
	}
	public void setId(String value)
	{
		id = value;
	}

	private String logoUrl;
	public String getLogoUrl()
	{
		return logoUrl;
	}
	public void setLogoUrl(String value)
	{
		logoUrl = value;
	}

	private String loginImageUrl;
	public String getLoginImageUrl()
	{
		return loginImageUrl;
	}
	public void setLoginImageUrl(String value)
	{
		loginImageUrl = value;
	}

	private String copyRight;
	public String getCopyRight()
	{
		return copyRight;
	}
	public void setCopyRight(String value)
	{
		copyRight = value;
	}



	private String version;
	public String getVersion()
	{
		return version;
	}
	public void setVersion(String value)
	{
		version = value;
	}

	private String serviceHotline;
	public String getServiceHotline()
	{
		return serviceHotline;
	}
	public void setServiceHotline(String value)
	{
		serviceHotline = value;
	}

	private boolean isLoginVerifyCheckCode;
	public boolean getIsLoginVerifyCheckCode()
	{
		return isLoginVerifyCheckCode;
	}
	public void setIsLoginVerifyCheckCode(boolean value)
	{
		isLoginVerifyCheckCode = value;
	}

	/**
	 * Not set by initailSystemConfiguration; only the setter changes it.
	 */
	private boolean isMultiTenant;
	public boolean getIsMultiTenant() {
		return isMultiTenant;
	}

	public void setIsMultiTenant(boolean multiTenant) {
		isMultiTenant = multiTenant;
	}
	private boolean isMobileLogin;
	public boolean getIsMobileLogin()
	{
		return isMobileLogin;
	}
	public void setIsMobileLogin(boolean value)
	{
		isMobileLogin = value;
	}

	private String license;
	public String getLicense()
	{
		return license;
	}
	public void setLicense(String value)
	{
		license = value;
	}

	private String dataBaseType;
	public String getDataBaseType()
	{
		return dataBaseType;
	}
	public void setDataBaseType(String value)
	{
		dataBaseType = value;
	}

	private int rootMenuCount;
	public int getRootMenuCount()
	{
		return rootMenuCount;
	}
	public void setRootMenuCount(int value)
	{
		rootMenuCount = value;
	}

	private String limit;
	public String getLimit()
	{
		return limit;
	}
	public void setLimit(String value)
	{
		limit = value;
	}

	private String token;
	public String getToken()
	{
		return token;
	}
	public void setToken(String value)
	{
		token = value;
	}

	private String webUrl;
	public String getWebUrl()
	{
		return webUrl;
	}
	public void setWebUrl(String value)
	{
		webUrl = value;
	}

	private String defaultAction;
	public String getDefaultAction()
	{
		return defaultAction;
	}
	public void setDefaultAction(String value)
	{
		defaultAction = value;
	}

	/**
	 * An int that defaults to 0 until set; nothing here applies units or limits.
	 */
	private int noneOperationTimeout;
	public int getNoneOperationTimeout()
	{
		return noneOperationTimeout;
	}
	public void setNoneOperationTimeout(int value)
	{
		noneOperationTimeout = value;
	}

	private String emailHost;
	public String getEmailHost()
	{
		return emailHost;
	}
	public void setEmailHost(String value)
	{
		emailHost = value;
	}

	private String emailPort;
	public String getEmailPort()
	{
		return emailPort;
	}
	public void setEmailPort(String value)
	{
		emailPort = value;
	}


	private String emailAccount;
	public String getEmailAccount()
	{
		return emailAccount;
	}
	public void setEmailAccount(String value)
	{
		emailAccount = value;
	}

	private String emailPasswrod;
	public String getEmailPasswrod()
	{
		return emailPasswrod;
	}
	public void setEmailPasswrod(String value)
	{
		emailPasswrod = value;
	}

	private String emailFrom;
	public String getEmailFrom()
	{
		return emailFrom;
	}
	public void setEmailFrom(String value)
	{
		emailFrom = value;
	}

	/**
	 * Stored by reference, so changes made to the list after setListNotifyUsers are visible
	 * through the getter.
	 */
	private List<NotifyUser> listNotifyUsers;
	public List<NotifyUser> getListNotifyUsers()
	{
		return listNotifyUsers;
	}
	public void setListNotifyUsers(List<NotifyUser> value)
	{
		listNotifyUsers = value;
	}

	private boolean isSendExceptionNotify;
	public boolean getIsSendExceptionNotify()
	{
		return isSendExceptionNotify;
	}
	public void setIsSendExceptionNotify(boolean value)
	{
		isSendExceptionNotify = value;
	}

	/**
	 * Fetches the service bean on each call and looks up the tenant with code "System"; with no
	 * such tenant it returns and leaves all fields as they were. Otherwise it overwrites fourteen
	 * fields from the tenant, with version taken from getVersionss.
	 */
	public void initailSystemConfiguration()
	{
		ITenantorService service = AppUtil.getBean(ITenantorService.class);
		//系统租户
		Tenantor tenantor = service.getModeByTenantCode("System");
		if (tenantor == null) {
			return;
		}
		GeneralOption option = tenantor.getGeneralOption();
		// A null option, or data that fails CollectionUtil.isNotNullOrWhiteSpace, skips this step,
		// so porperties is not cleared when the tenant has no data.
		if (option != null && CollectionUtil.isNotNullOrWhiteSpace(option.getKvData())){
			setPorperties(option.getKvDataToJSONObject().toString());
		}
		setSysName(tenantor.getSysName());
		setSysAliasName(tenantor.getSysAliasName());
		setCompanyName(tenantor.getCompanyName());
		setLogoUrl(tenantor.getLogoUrl());
		setLogoWidth(tenantor.getLogoWidth());
		setLoginImageUrl(tenantor.getLoginImageUrl());
		setCopyRight(tenantor.getCopyRight());
		setVersion(tenantor.getVersionss());
		setServiceHotline(tenantor.getServiceHotline());
		setIsLoginVerifyCheckCode(tenantor.getIsLoginVerifyCheckCode());
		setIsMobileLogin(tenantor.getIsMobileLogin());
		setWebUrl(tenantor.getWebUrl());
		setLoginErrLimit(tenantor.getLoginErrLimit());
		setIsEnabledLoginErrorLock(tenantor.getIsEnabledLoginErrorLock());
	}

	public String getMachineCode() {
		return machineCode;
	}

	public void setMachineCode(String machineCode) {
		this.machineCode = machineCode;
	}

	private String companyName;

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * Public field that defaults to false, so it can be changed directly as well as through
	 * setMinLeftNav.
	 */
	public boolean minLeftNav = false;

	public boolean isMinLeftNav() {
		return minLeftNav;
	}

	public void setMinLeftNav(boolean minLeftNav) {
		this.minLeftNav = minLeftNav;
	}
}
