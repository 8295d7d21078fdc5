/*
 * Carries one portal record as a plain bean on BaseModel<AppPortal>. It holds desktop template
 * content and script alongside separate mobile content and script, plus version, master and
 * enabled flags and creation details. Setters assign their argument unchanged and getters return
 * it, with no checks between fields. IAppPortalService finds records by portal key together with a
 * tenant id and updates options by id.
 */
package com.mibenex.system.frame.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

/**
 门户 的<see langword="class"/>
 
*/
public class AppPortal extends BaseModel<AppPortal> {
    /**
     * Leaves String and Date fields null and the three int fields 0 on construction.
     */
    public AppPortal() {
    }

    /**
     Id
    */
    public void setId(String value) {
        this.id = value;
    }

    public String getId() {
        return this.id;
    }

    private String id;

    /**
     门户编码
    */
    public void setPortalKey(String value) {
        this.portalKey = value;
    }

    public String getPortalKey() {
        return this.portalKey;
    }

    /**
     * Not checked for uniqueness here; the service lookup pairs it with a tenant id.
     */
    private String portalKey;

    /**
     门户名称
    */
    public void setPortalName(String value) {
        this.portalName = value;
    }

    public String getPortalName() {
        return this.portalName;
    }

    private String portalName;

    /**
     门户模板
    */
    public void setTemplateContent(String value) {
        this.templateContent = value;
    }

    public String getTemplateContent() {
        return this.templateContent;
    }

    private String templateContent;

    /**
     门户脚本
    */
    public void setTemplateScript(String value) {
        this.templateScript = value;
    }

    public String getTemplateScript() {
        return this.templateScript;
    }

    private String templateScript;

    /**
     手机端门户内容
    */
    public void setMobileContent(String value) {
        this.mobileContent = value;
    }

    public String getMobileContent() {
        return this.mobileContent;
    }

    /**
     * Independent of templateContent; the desktop and mobile variants are set separately.
     */
    private String mobileContent;

    /**
     手机端门户脚本
    */
    public void setMobileScript(String value) {
        this.mobileScript = value;
    }

    public String getMobileScript() {
        return this.mobileScript;
    }

    private String mobileScript;

    /**
     版本号
    */
    public void setVersionNo(int value) {
        this.versionNo = value;
    }

    public int getVersionNo() {
        return this.versionNo;
    }

    /**
     * Plain int with no increment logic here; it starts at 0 and changes only when setVersionNo is
     * called.
     */
    private int versionNo;

    /**
     是否主门户
    */
    public void setIsMaster(int value) {
        this.isMaster = value;
    }

    public int getIsMaster() {
        return this.isMaster;
    }

    /**
     * Int flag rather than boolean; any int is accepted, and an unset instance reads 0.
     */
    private int isMaster;

    /**
     是否启用
    */
    public void setIsEnabled(int value) {
        this.isEnabled = value;
    }

    public int getIsEnabled() {
        return this.isEnabled;
    }

    /**
     * Same int-flag rules as isMaster.
     */
    private int isEnabled;

    /**
     门户类型
    */
    public void setPortalType(String value) {
        this.portalType = value;
    }

    public String getPortalType() {
        return this.portalType;
    }

    /**
     * Free-form string; no fixed set of values is enforced here.
     */
    private String portalType;

    /**
     创建时间
    */
    public void setCreatedTime(Date value) {
        this.createdTime = value;
    }

    public Date getCreatedTime() {
        return this.createdTime;
    }

    /**
     * The setter stores the caller's Date reference itself; this class makes no copy.
     */
    private Date createdTime;

    /**
     创建人姓名
    */
    public void setCreatorRealName(String value) {
        this.creatorRealName = value;
    }

    public String getCreatorRealName() {
        return this.creatorRealName;
    }

    private String creatorRealName;

    /**
     创建人ID
    */
    public void setCreatorId(String value) {
        this.creatorId = value;
    }

    public String getCreatorId() {
        return this.creatorId;
    }

    /**
     * Kept apart from creatorRealName; neither setter updates the other.
     */
    private String creatorId;

    /**
     说明
    */
    public void setRemarks(String value) {
        this.remarks = value;
    }

    public String getRemarks() {
        return this.remarks;
    }

    private String remarks;
    /**
     采用部门
    */
    public void setAdoptions(String value) {
        this.adoptions = value;
    }

    public String getAdoptions() {
        return this.adoptions;
    }

    private String adoptions;
}
