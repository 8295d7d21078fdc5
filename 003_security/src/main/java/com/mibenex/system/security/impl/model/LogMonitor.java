package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

/**
 * Monitoring log entry for one operation. It records who acted, from which client and server,
 * when, the monitor type and content, and an optional work item id.
 */
public class LogMonitor extends BaseModel<LogMonitor> {
	/**
	 * 监控类型
	 * @param opValue 监控类型
	 */
	public void setMonitorLogType(String opValue) {
		monitorLogType = opValue;
	}
	
	
	/**
	 * 获取监控类型
	 * @return  返回 
	 */
	public String getMonitorLogType() {
		return monitorLogType;
	}
	

	/**
	 * 监控内容
	 * @param opValue 监控内容
	 */
	public void setMonitorLogContent(String opValue) {
		monitorLogContent = opValue;
	}
	
	
	/**
	 * 获取监控内容
	 * @return  返回 
	 */
	public String getMonitorLogContent() {
		return monitorLogContent;
	}
	

	/**
	 * 操作用户编号
	 * @param opValue 操作用户编号
	 */
	public void setOperatorUserId(String opValue) {
		operatorUserId = opValue;
	}
	
	
	/**
	 * 获取操作用户编号
	 * @return  返回 
	 */
	public String getOperatorUserId() {
		return operatorUserId;
	}
	

	/**
	 * 操作用户真实名称
	 * @param opValue 操作用户真实名称
	 */
	public void setOperatorRealName(String opValue) {
		operatorRealName = opValue;
	}
	
	
	/**
	 * 获取操作用户真实名称
	 * @return  返回 
	 */
	public String getOperatorRealName() {
		return operatorRealName;
	}
	

	/**
	 * 操作用户地址
	 * @param opValue 操作用户地址
	 */
	public void setOperatorAddress(String opValue) {
		operatorAddress = opValue;
	}
	
	
	/**
	 * 获取操作用户地址
	 * @return  返回 
	 */
	public String getOperatorAddress() {
		return operatorAddress;
	}
	

	/**
	 * 操作时间
	 * @param opValue 操作时间
	 */
	public void setOperatorTime(Date opValue) {
		// operatorTime and createdTime start null, unlike LogException, which defaults its times
		// to the epoch. They are separate values, and neither is filled from the other.
		operatorTime = opValue;
	}
	
	
	/**
	 * 获取操作时间
	 * @return  返回 
	 */
	public Date getOperatorTime() {
		return operatorTime;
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
	 * 备注信息
	 * @param opValue 备注信息
	 */
	public void setRemarks(String opValue) {
		remarks = opValue;
	}
	
	
	/**
	 * 获取备注信息
	 * @return  返回 
	 */
	public String getRemarks() {
		return remarks;
	}

	public String getWiid() {
		return wiid;
	}

	/**
	 * wiid stays null unless a caller sets it, so entries not tied to a work item carry null here.
	 */
	public void setWiid(String wiid) {
		this.wiid = wiid;
	}

	/**
	 * 用于记录工作项目ID
	 */
	private String wiid ;

	/**
	 * 监控类型
	 */
	 private String monitorLogType ;

	
	/**
	 * 监控内容
	 */
	 private String monitorLogContent ;

	
	/**
	 * 操作用户编号
	 */
	 private String operatorUserId ;

	
	/**
	 * 操作用户真实名称
	 */
	 private String operatorRealName ;

	
	/**
	 * 操作用户地址
	 */
	 private String operatorAddress ;

	
	/**
	 * 操作时间
	 */
	 private Date operatorTime ;

	
	/**
	 * 客户端IP
	 */
	 private String clientIP ;

	
	/**
	 * 浏览器标识
	 */
	 private String userAgent ;

	
	/**
	 * 服务器IP
	 */
	 private String serverIP ;

	
	/**
	 * 备注信息
	 */
	 private String remarks ;

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    private Date createdTime ;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * id is a String that starts null. Nothing in this class generates it, unlike GridConfig,
     * whose constructors assign a Guid.
     */
    private String id ;

}
