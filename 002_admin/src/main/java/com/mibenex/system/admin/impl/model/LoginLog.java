/*
 * Describes one login attempt (user, success flag, error text, login and logout times, login type,
 * IP, real name and serial number) as a mutable BaseModel bean. Most accessors are final; the
 * loginDate pair is not, so only those two can be overridden. Setters store values unchecked.
 */
package com.mibenex.system.admin.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

public class LoginLog extends BaseModel<LoginLog>{
    /// <summary>
    /// 登录ID
    /// </summary>
    private String id;
    public final String getId(){
        return id;
    }
    public final void setId(String value){
        id = value;
    }
    /// <summary>
    /// 登录名
    /// </summary>
    private String userName;
    public final String getUserName(){
        return userName;
    }
    public final void setUserName(String value){
        userName = value;
    }
    /// <summary>
    /// 是否成功
    /// </summary>
    private boolean status;
    public final boolean getStatus(){
        return status;
    }
    public final void setStatus(boolean value){
        status = value;
    }
    /// <summary>
    /// 异常内容
    /// </summary>
    private String exception;
    public final String getException(){
        return exception;
    }
    public final void setException(String value){
        exception = value;
    }
    /// <summary>
    /// 登录时间
    /// </summary>
    private Date loginTime;
    public final Date getLoginTime(){
        return loginTime;
    }
    public final void setLoginTime(Date value){
        loginTime = value;
    }
    /// <summary>
    /// 退出时间
    /// </summary>
    private Date logoutTime;
    public final Date getLogoutTime() {
        return logoutTime;
    }
    public final void setLogoutTime(Date value) {
        logoutTime = value;
    }

    /// <summary>
    /// 创建时间
    /// </summary>
    private Date createdTime = new Date(0);
    public final Date getCreatedTime() {
        return createdTime;
    }
    public final void setCreatedTime(Date value) {
        createdTime = value;
    }

    /// <summary>
    /// 登录类型
    /// </summary>
    private String loginType;
    public final String getLoginType() {
        return loginType;
    }
    public final void setLoginType(String value) {
        loginType = value;
    }

    /// <summary>
    /// 登录IP
    /// </summary>
    private String loginIP;
    public final String getLoginIP() {
        return loginIP;
    }
    public final void setLoginIP(String value) {
        loginIP = value;
    }

    /// <summary>
    /// 姓名
    /// </summary>
    private String realName;
    public final String getRealName() {
        return realName;
    }
    public final void setRealName(String value) {
        realName = value;
    }

    /// <summary>
    /// 流水号
    /// </summary>
    private String serialNumber;
    public final String getSerialNumber() {
        return serialNumber;
    }
    public final void setSerialNumber(String value) {
        serialNumber = value;
    }

    /**
     * A String kept apart from loginTime. Nothing here converts between the two, so setting one
     * leaves the other unchanged.
     */
    private String loginDate;

    public String getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(String loginDate) {
        this.loginDate = loginDate;
    }
}
