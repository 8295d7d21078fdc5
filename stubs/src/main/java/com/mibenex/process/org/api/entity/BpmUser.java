// Stands in for the outside workflow engine's organisation API.
package com.mibenex.process.org.api.entity;

import com.mibenex.process.org.api.integrate.imodel.IUser;

import java.io.Serializable;
import java.util.Map;

/**
 * The engine's plain user: fields with accessors.
 */
public class BpmUser implements IUser, Serializable {

    private String userId;
    private String account;
    private String realName;
    private String tenantId;
    private String orgId;
    private String orgName;
    private String orgCode;
    private String companyCode;
    private int status;
    private Map<String, String> otherProperty;

    public BpmUser() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Map<String, String> getOtherProperty() {
        return otherProperty;
    }

    public BpmUser ToBpmUser() {
        return this;
    }
}
