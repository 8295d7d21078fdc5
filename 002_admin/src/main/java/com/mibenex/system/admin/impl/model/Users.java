/*
 * Holds one user account as an IUser implementation over a BaseModel<Users> base: login and
 * contact details, personal data, validity and audit times, organization placement, and several
 * lists and a map of extra values. Most methods are plain accessors. getAccount and setAccount
 * alias userName, and getGetIdentityType always reports IdentityType.user. Date fields start at
 * the epoch, while birthday and lastModPwdTime are kept as strings.
 */
package com.mibenex.system.admin.impl.model;

import com.mibenex.orm.mapper.BaseModel;
import com.mibenex.process.org.api.enums.IdentityType;
import com.mibenex.process.org.api.integrate.imodel.IUser;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class Users extends BaseModel<Users> implements IUser
{

	private String userId;
	@Override
	public String getUserId() {
		return userId;
	}
	public void setUserId(String value) {
		userId = value;
	}
	private String userName;
	public String getUserName() {
		return userName;
	}
	public void setUserName(String value) {
		userName = value;
	}
	private String password;
	public String getPassword() {
		return password;
	}
	public void setPassword(String value) {
		password = value;
	}
	private String email;
	public String getEmail() {
		return email;
	}
	public void setEmail(String value) {
		email = value;
	}
	private String mobile;
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String value) {
		mobile = value;
	}
	private String employeeId;
	public String getEmployeeId() {
		return employeeId;
	}
	public void setEmployeeId(String value) {
		employeeId = value;
	}
	private String realName;
	@Override
	public String getRealName() {
		return realName;
	}
	public void setRealName(String value) {
		realName = value;
	}
	private String userType;
	public String getUserType() {
		return userType;
	}
	public void setUserType(String value) {
		userType = value;
	}
	private int orderNo;
	public int getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(int value) {
		orderNo = value;
	}
	/**
	 * An int, so a new user reads status 0 until set.
	 */
	private int status;

	@Override
	public int getStatus() {
		return status;
	}
	public void setStatus(int value) {
		status = value;
	}
	/**
	 * birthday is text while beginTime and the audit times are Date values; no conversion happens
	 * between the two forms.
	 */
	private String birthday;
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String value) {
		birthday = value;
	}
	private String sex;
	public String getSex() {
		return sex;
	}
	public void setSex(String value) {
		sex = value;
	}
	private String imNo;
	public String getImNo() {
		return imNo;
	}
	public void setImNo(String value) {
		imNo = value;
	}
	private String photo;
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String value) {
		photo = value;
	}
	private String address;
	public String getAddress() {
		return address;
	}
	public void setAddress(String value) {
		address = value;
	}
	private String signature;
	public String getSignature() {
		return signature;
	}
	public void setSignature(String value) {
		signature = value;
	}
	/**
	 * 身份证号码
	 */
	private String identityCard;
	public String getIdentityCard() {
		return identityCard;
	}
	public void setIdentityCard(String value) {
		identityCard = value;
	}
	/**
	 * beginTime and endTime both default to the epoch; nothing here checks that endTime follows
	 * beginTime.
	 */
	private Date beginTime = new Date(0);
	public Date getBeginTime() {
		return beginTime;
	}
	public void setBeginTime(Date value) {
		beginTime = value;
	}
	private Date endTime = new Date(0);
	public Date getEndTime() {
		return endTime;
	}
	public void setEndTime(Date value) {
		endTime = value;
	}
	private Date lastModTime = new Date(0);
	public Date getLastModTime() {
		return lastModTime;
	}
	public void setLastModTime(Date value) {
		lastModTime = value;
	}
	private String creator;
	public String getCreator() {
		return creator;
	}
	public void setCreator(String value) {
		creator = value;
	}
	private String lastModifier;
	public String getLastModifier() {
		return lastModifier;
	}
	public void setLastModifier(String value) {
		lastModifier = value;
	}
	private Date createdTime = new Date(0);
	public Date getCreatedTime() {
		return createdTime;
	}
	public void setCreatedTime(Date value) {
		createdTime = value;
	}
	private String remark;
	public String getRemark() {
		return remark;
	}
	public void setRemark(String value) {
		remark = value;
	}
	//企业微信的用户标识
	private String weixinId;
	public String getWeixinId() {
		return weixinId;
	}
	public void setWeixinId(String value) {
		weixinId = value;
	}
	private String weixinNo;
	public String getWeixinNo() {
		return weixinNo;
	}
	public void setWeixinNo(String value) {
		weixinNo = value;
	}

	/**
	 * The getter returns the same List reference that the setter received, so a change made
	 * through either side shows in the other. The field is null until set.
	 */
	private List<String> companyCodeList;
	public List<String> getCompanyCodeList() {
		return companyCodeList;
	}
	public void setCompanyCodeList(List<String> value) {
		companyCodeList = value;
	}
	private String orgFullName;
	public String getOrgFullName() {
		return orgFullName;
	}
	public void setOrgFullName(String value) {
		orgFullName = value;
	}
	private String orgFullCode;
	public String getOrgFullCode() {
		return orgFullCode;
	}
	public void setOrgFullCode(String value) {
		orgFullCode = value;
	}
	private String orgName;

	@Override
	public String getOrgName() {
		return orgName;
	}
	public void setOrgName(String value) {
		orgName = value;
	}
	/**
	 * companyCode and companyCodeList, like orgId and orgIdList below, are set independently;
	 * neither setter updates the other.
	 */
	private String companyCode;

	@Override
	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	private String orgId;

	@Override
	public String getOrgId() {
		return orgId;
	}
	public void setOrgId(String value) {
		orgId = value;
	}

	private String orgCode;

	@Override
	public String getOrgCode() {
		return orgCode;
	}
	public void setOrgCode(String value) {
		orgCode = value;
	}
	private int orgOrderNo;
	public int getOrgOrderNo() {
		return orgOrderNo;
	}
	public void setOrgOrderNo(int value) {
		orgOrderNo = value;
	}
	/**
	 * isMaster reads 0 until set, because it is a primitive int.
	 */
	private int isMaster;
	public int getIsMaster() {
		return isMaster;
	}
	public void setIsMaster(int value) {
		isMaster = value;
	}

	/**
	 * account has no field of its own. setAccount("abc") writes userName, so getUserName() then
	 * returns "abc", and setUserName changes what getAccount returns.
	 */
	@Override
	public String getAccount() {
		return getUserName();
	}
	public void setAccount(String value) {
		setUserName(value);
	}
	/**
	 * discripton is separate from remark and otherPropertyDescription; the accessors take their
	 * names from this field, so any mapping by property name sees discripton.
	 */
	private String discripton;
	public String getDiscripton() {
		return discripton;
	}
	public void setDiscripton(String value) {
		discripton = value;
	}

	private List<String> orgIdList;
	public List<String> getOrgIdList() {
		return orgIdList;
	}
	public void setOrgIdList(List<String> value) {
		orgIdList = value;
	}
	/**
	 * Always returns IdentityType.user and has no backing field or setter; under JavaBeans naming,
	 * a bean introspector sees this as a read-only property named getIdentityType.
	 */
	public IdentityType getGetIdentityType()
	{
		return IdentityType.user;
	}

	/**
	 * The map reference is stored and returned as given, so it is null until set and callers share
	 * one instance.
	 */
	private Map<String, String> otherProperty;

	public Map<String, String>  getOtherProperty() {
		return otherProperty;
	}

	public void setOtherProperty(Map<String, String> otherProperty) {
		this.otherProperty = otherProperty;
	}

	private String otherPropertyDescription;
	public String getOtherPropertyDescription() {
		return otherPropertyDescription;
	}

	public void setOtherPropertyDescription(String otherPropertyDescription) {
		this.otherPropertyDescription = otherPropertyDescription;
	}

	private String tel;
	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	/**
	 * lastModPwdTime is a String, unlike the Date-typed lastModTime, and the two are updated
	 * independently.
	 */
	private String lastModPwdTime;

	public String getLastModPwdTime() {
		return lastModPwdTime;
	}

	public void setLastModPwdTime(String lastModPwdTime) {
		this.lastModPwdTime = lastModPwdTime;
	}

	/**
	 * orgNameList and orgIdList are separate lists; nothing here keeps them the same length or in
	 * matching order.
	 */
	private List<String> orgNameList;

	public void setOrgNameList(List<String> orgNameList) {
		this.orgNameList = orgNameList;
	}

	public List<String> getOrgNameList() {
		return orgNameList;
	}

	/**
	 * postLevel is plain text, and no fixed set of values is enforced here.
	 */
	private String postLevel;

	public String getPostLevel() {
		return postLevel;
	}

	public void setPostLevel(String postLevel) {
		this.postLevel = postLevel;
	}
}
