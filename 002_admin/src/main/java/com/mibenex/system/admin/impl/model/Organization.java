/*
 * Holds one organization unit (names, parent reference, level, order, type, codes and audit
 * fields) as a mutable BaseModel bean with unchecked setters. parentOrgId is a plain string, and
 * nothing here links it to another Organization, so any tree is assembled by callers. The
 * accessors for companyCode, orgFullCode and id are not final, unlike the rest.
 */
package com.mibenex.system.admin.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

public class Organization extends BaseModel<Organization>{

    private String orgId;
    public final String getOrgId(){
        return orgId;
    }
    public final void setOrgId(String value){
        orgId = value;
    }
    private String orgName;
    public final String getOrgName(){
        return orgName;
    }
    public final void setOrgName(String value){
        orgName = value;
    }
    private String parentOrgId;
    public final String getParentOrgId(){
        return parentOrgId;
    }
    public final void setParentOrgId(String value){
        parentOrgId = value;
    }
    private String orgFullName;
    public final String getOrgFullName(){
        return orgFullName;
    }
    public final void setOrgFullName(String value){
        orgFullName = value;
    }
    /**
     * A String, not a number, so levels compared as text sort character by character. For example,
     * "10".compareTo("9") is negative.
     */
    private String orgLevel;
    public final String getOrgLevel(){
        return orgLevel;
    }
    public final void setOrgLevel(String value){
        orgLevel = value;
    }
    /**
     * Primitive int defaulting to 0, so units that were never ordered all share 0.
     */
    private int orgOrderNo;
    public final int getOrgOrderNo(){
        return orgOrderNo;
    }
    public final void setOrgOrderNo(int value){
        orgOrderNo = value;
    }
    private boolean isTmpOrg;
    public final boolean getIsTmpOrg(){
        return isTmpOrg;
    }
    public final void setIsTmpOrg(boolean value){
        isTmpOrg = value;
    }
    private String type;
    public final String getType(){
        return type;
    }
    public final void setType(String value){
        type = value;
    }
    /**
     * Both time fields start at new Date(0), the epoch, rather than null. The getters return the
     * stored Date itself, so changing it through a getter changes this object.
     */
    private Date createdTime = new Date(0);
    public final Date getCreatedTime(){
        return createdTime;
    }
    public final void setCreatedTime(Date value){
        createdTime = value;
    }
    private Date lastModTime = new Date(0);
    public final Date getLastModTime(){
        return lastModTime;
    }
    public final void setLastModTime(Date value){
        lastModTime = value;
    }
    private String creator;
    public final String getCreator(){
        return creator;
    }
    public final void setCreator(String value){
        creator = value;
    }
    private String lastModifier;
    public final String getLastModifier(){
        return lastModifier;
    }
    public final void setLastModifier(String value){
        lastModifier = value;
    }

    private String oleOrgId;

    public final String getOleOrgId() {
        return oleOrgId;
    }

    public final void setOleOrgId(String value) {
        oleOrgId = value;
    }

    private String companyCode;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    private String orgFullCode;

    public String getOrgFullCode() {
        return orgFullCode;
    }

    public void setOrgFullCode(String orgFullCode) {
        this.orgFullCode = orgFullCode;
    }

    /**
     * Separate from orgId: each has its own setter, and neither is copied to the other.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
