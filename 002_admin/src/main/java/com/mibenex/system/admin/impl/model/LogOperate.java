/*
 * Carries one operation-log entry (who acted, from which IP, in which module, with title, content,
 * type and three extension strings) as a mutable BaseModel bean. The fields use underscore names
 * while the final accessors use other casing, so property names come from the accessors. Under
 * JavaBeans rules, getLogID gives logID, getIP gives IP and getExt_Str1 gives ext_Str1. Setters
 * store values unchecked.
 */
package com.mibenex.system.admin.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

public class LogOperate extends BaseModel<LogOperate>{
	/// <summary>
	/// 日志ID
	/// </summary>
	private long _logid;	
	public final void setLogID(long value) {
		_logid = value;
	}
	public final long getLogID() {
		return _logid;
	}
	/// <summary>
	/// 角色
	/// </summary>
	private String _rolename;
	public final void setRoleName(String value) {
		_rolename = value;
	}
	public final String getRoleName() {
		return _rolename;
	}
	/// <summary>
	/// 用户名
	/// </summary>
	private String _username;
	public final void setUserName(String value) {
		_username = value;
	}
	public final String getUserName() {
		return _username;
	}
	/// <summary>
	/// 真实姓名
	/// </summary>
	private String _truename;
	public final void setTrueName(String value) {
		_truename = value;
	}
	public final String getTrueName() {
		return _truename;
	}
	/// <summary>
	/// IP
	/// </summary>
	private String _ip;
	public final void setIP(String value) {
		_ip = value;
	}
	public final String getIP() {
		return _ip;
	}
	/// <summary>
	/// 标题
	/// </summary>
	private String _title;
	public final void setTitle(String value) {
		_title = value;
	}
	public final String getTitle() {
		return _title;
	}
	/// <summary>
	/// 内容
	/// </summary>
	private String _content;
	public final void setContent(String value) {
		_content = value;
	}
	public final String getContent() {
		return _content;
	}
	/// <summary>
	/// 是否计时
	/// </summary>
	private String _isclock;
	public final void setIsClock(String value) {
		_isclock = value;
	}
	public final String getIsClock() {
		return _isclock;
	}
	/// <summary>
	/// 更新时间
	/// </summary>
	private Date _updatetime = new Date();
	public final void setUpdateTime(Date value) {
		_updatetime = value;
	}
	public final Date getUpdateTime() {
		return _updatetime;
	}
	/// <summary>
	/// 模块名称
	/// </summary>
	private String _modulename;
	public final void setModuleName(String value) {
		_modulename = value;
	}
	public final String getModuleName() {
		return _modulename;
	}
	/// <summary>
	/// 创建时间
	/// </summary>
	private Date _createdtime = new Date();
	public final void setCreatedTime(Date value) {
		_createdtime = value;
	}
	public final Date getCreatedTime() {
		return _createdtime;
	}
	/// <summary>
	/// 日志类型
	/// </summary>
	private String _type;	
	public final void setType(String value) {
		_type = value;
	}
	public final String getType() {
		return _type;
	}
	/// <summary>
	/// 扩展字段一(存放资源id)
	/// </summary>
	private String _ext_str1;	
	public final void setExt_Str1(String value) {
		_ext_str1 = value;
	}
	public final String getExt_Str1() {
		return _ext_str1;
	}
	
	/// <summary>
	/// 扩展字段二(存放详细日志【如果上传附件，则是附件id】)
	/// </summary>
	private String _ext_str2;	
	public final void setExt_Str2(String value) {
		_ext_str2 = value;
	}
	public final String getExt_Str2() {
		return _ext_str2;
	}
	
	/// <summary>
	/// 扩展字段三(存放其他附加信息【如果是流程相关的实体】如流程标题)
	/// </summary>
	private String _ext_str3;	
	public final void setExt_Str3(String value) {
		_ext_str3 = value;
	}
	public final String getExt_Str3() {
		return _ext_str3;
	}
}
