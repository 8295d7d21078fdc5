package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

/**
 * Record of one captured exception. It holds the request context (user, client and server IP, page
 * URL, user agent), the message and the stack text.
 */
public class LogException extends BaseModel<LogException> {
	/**
	 * 异常ID
	 * @param opValue 异常ID
	 */
	public void setExceptionID(long opValue) {
		// exceptionID is a primitive long, so an unset record carries 0 rather than null.
		exceptionID = opValue;
	}
	
	
	/**
	 * 获取异常ID
	 * @return  返回 
	 */
	public long getExceptionID() {
		return exceptionID;
	}
	

	/**
	 * 用户名称
	 * @param opValue 用户名称
	 */
	public void setUserName(String opValue) {
		userName = opValue;
	}
	
	
	/**
	 * 获取用户名称
	 * @return  返回 
	 */
	public String getUserName() {
		return userName;
	}
	

	/**
	 * 用户别名
	 * @param opValue 用户别名
	 */
	public void setRealName(String opValue) {
		realName = opValue;
	}
	
	
	/**
	 * 获取用户别名
	 * @return  返回 
	 */
	public String getRealName() {
		return realName;
	}
	

	/**
	 * 客户端IP
	 * @param opValue 客户端IP
	 */
	public void setClientIP(String opValue) {
		clientIP = opValue;
	}
	
	
	/**
	 * 获取客户端IP
	 * @return  返回 
	 */
	public String getClientIP() {
		return clientIP;
	}
	

	/**
	 * 服务器IP
	 * @param opValue 服务器IP
	 */
	public void setServerIP(String opValue) {
		serverIP = opValue;
	}
	
	
	/**
	 * 获取服务器IP
	 * @return  返回 
	 */
	public String getServerIP() {
		return serverIP;
	}
	

	/**
	 * PageURL
	 * @param opValue PageURL
	 */
	public void setPageURL(String opValue) {
		pageURL = opValue;
	}
	
	
	/**
	 * 获取PageURL
	 * @return  返回 
	 */
	public String getPageURL() {
		return pageURL;
	}
	

	/**
	 * 异常产生时间
	 * @param opValue 异常产生时间
	 */
	public void setExceptionTime(Date opValue) {
		// exceptionTime and createdTime both default to the epoch instant, so an unset time reads
		// as new Date(0), not null. They become null only when null is passed to the setter
		// explicitly.
		exceptionTime = opValue;
	}
	
	
	/**
	 * 获取异常产生时间
	 * @return  返回 
	 */
	public Date getExceptionTime() {
		return exceptionTime;
	}
	

	/**
	 * 异常消息
	 * @param opValue 异常消息
	 */
	public void setMessages(String opValue) {
		messages = opValue;
	}
	
	
	/**
	 * 获取异常消息
	 * @return  返回 
	 */
	public String getMessages() {
		return messages;
	}
	

	/**
	 * 异常堆栈
	 * @param opValue 异常堆栈
	 */
	public void setExceptionContent(String opValue) {
		// The whole stack is held as a single string, and nothing in this class caps its length.
		exceptionContent = opValue;
	}
	
	
	/**
	 * 获取异常堆栈
	 * @return  返回 
	 */
	public String getExceptionContent() {
		return exceptionContent;
	}
	

	/**
	 * 浏览器标识
	 * @param opValue 浏览器标识
	 */
	public void setUserAgent(String opValue) {
		userAgent = opValue;
	}
	
	
	/**
	 * 获取浏览器标识
	 * @return  返回 
	 */
	public String getUserAgent() {
		return userAgent;
	}
	

	/**
	 * 异常类型
	 * @param opValue 异常类型
	 */
	public void setErrType(String opValue) {
		errType = opValue;
	}
	
	
	/**
	 * 获取异常类型
	 * @return  返回 
	 */
	public String getErrType() {
		return errType;
	}
	

	/**
	 * 记录时间
	 * @param opValue 记录时间
	 */
	public void setCreatedTime(Date opValue) {
		createdTime = opValue;
	}
	
	
	/**
	 * 获取记录时间
	 * @return  返回 
	 */
	public Date getCreatedTime() {
		return createdTime;
	}
	

	/**
	 * ExtStr1
	 * @param opValue ExtStr1
	 */
	public void setExtStr1(String opValue) {
		// extStr1 to extStr3 are spare text values. Nothing in this class gives them a meaning or
		// a format.
		extStr1 = opValue;
	}
	
	
	/**
	 * 获取ExtStr1
	 * @return  返回 
	 */
	public String getExtStr1() {
		return extStr1;
	}
	

	/**
	 * ExtStr2
	 * @param opValue ExtStr2
	 */
	public void setExtStr2(String opValue) {
		extStr2 = opValue;
	}
	
	
	/**
	 * 获取ExtStr2
	 * @return  返回 
	 */
	public String getExtStr2() {
		return extStr2;
	}
	

	/**
	 * ExtStr3
	 * @param opValue ExtStr3
	 */
	public void setExtStr3(String opValue) {
		extStr3 = opValue;
	}
	
	
	/**
	 * 获取ExtStr3
	 * @return  返回 
	 */
	public String getExtStr3() {
		return extStr3;
	}
	

	/**
	 * 异常ID
	 */
	 private long exceptionID ;

	
	/**
	 * 用户名称
	 */
	 private String userName ;

	
	/**
	 * 用户别名
	 */
	 private String realName ;

	
	/**
	 * 客户端IP
	 */
	 private String clientIP ;

	
	/**
	 * 服务器IP
	 */
	 private String serverIP ;

	
	/**
	 * PageURL
	 */
	 private String pageURL ;

	
	/**
	 * 异常产生时间
	 */
	 private Date exceptionTime = new Date(0);

	
	/**
	 * 异常消息
	 */
	 private String messages ;

	
	/**
	 * 异常堆栈
	 */
	 private String exceptionContent ;

	
	/**
	 * 浏览器标识
	 */
	 private String userAgent ;

	
	/**
	 * 异常类型
	 */
	 private String errType ;

	
	/**
	 * 记录时间
	 */
	 private Date createdTime = new Date(0);

	
	/**
	 * ExtStr1
	 */
	 private String extStr1 ;

	
	/**
	 * ExtStr2
	 */
	 private String extStr2 ;

	
	/**
	 * ExtStr3
	 */
	 private String extStr3 ;

	
}
