/*
 * Carries one fence record as a plain bean on BaseModel<AppFence>. Every setter assigns its
 * argument unchanged and every getter returns the stored value, with no validation, conversion or
 * cross-field checks. Several fields travel in pairs, fenceType with fenceTypeParms and
 * dataSourceType with dataSourceParms, and callers must keep each pair consistent themselves.
 * IAppFenceService.getEnableList hands lists of this type back to callers.
 */
package com.mibenex.system.frame.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

/**
 业务围栏 的<see langword="class"/>
 
*/
public class AppFence extends BaseModel<AppFence> {
    /**
     * Leaves every String and Date field null and every int field 0 until the matching setter
     * runs.
     */
    public AppFence() {
    }

    /**
     KEY
    */
    public void setId(String value) {
        this.id = value;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Stays null on a new instance; nothing here generates or checks a key.
     */
    private String id;

    /**
     围栏编码
    */
    public void setFenceKey(String value) {
        this.fenceKey = value;
    }

    public String getFenceKey() {
        return this.fenceKey;
    }

    private String fenceKey;

    /**
     围栏名称
    */
    public void setFenceName(String value) {
        this.fenceName = value;
    }

    public String getFenceName() {
        return this.fenceName;
    }

    private String fenceName;

    /**
     所属分类
    */
    public void setCategoryCode(String value) {
        this.categoryCode = value;
    }

    public String getCategoryCode() {
        return this.categoryCode;
    }

    private String categoryCode;

    /**
     围栏方式
    */
    public void setFenceType(String value) {
        this.fenceType = value;
    }

    public String getFenceType() {
        return this.fenceType;
    }

    private String fenceType;

    /**
     围栏参数
    */
    public void setFenceTypeParms(String value) {
        this.fenceTypeParms = value;
    }

    public String getFenceTypeParms() {
        return this.fenceTypeParms;
    }

    /**
     * Kept as one raw string; this class never parses it or checks it against fenceType.
     */
    private String fenceTypeParms;

    /**
     数据源方式
    */
    public void setDataSourceType(String value) {
        this.dataSourceType = value;
    }

    public String getDataSourceType() {
        return this.dataSourceType;
    }

    private String dataSourceType;

    /**
     数据源参数
    */
    public void setDataSourceParms(String value) {
        this.dataSourceParms = value;
    }

    public String getDataSourceParms() {
        return this.dataSourceParms;
    }

    /**
     * Same as fenceTypeParms, but paired with dataSourceType.
     */
    private String dataSourceParms;

    /**
     适用平台
    */
    public void setPlatformType(String value) {
        this.platformType = value;
    }

    public String getPlatformType() {
        return this.platformType;
    }

    private String platformType;

    /**
     围栏高度
    */
    public void setFenceHeight(int value) {
        this.fenceHeight = value;
    }

    public int getFenceHeight() {
        return this.fenceHeight;
    }

    /**
     * Primitive int, so an unset height reads 0 rather than null; negative values are stored as
     * given.
     */
    private int fenceHeight;

    /**
     围栏宽度
    */
    public void setFenceWidth(int value) {
        this.fenceWidth = value;
    }

    public int getFenceWidth() {
        return this.fenceWidth;
    }

    /**
     * Follows the fenceHeight rules: defaults to 0 and accepts any int.
     */
    private int fenceWidth;

    /**
     围栏内容
    */
    public void setTemplateContent(String value) {
        this.templateContent = value;
    }

    public String getTemplateContent() {
        return this.templateContent;
    }

    private String templateContent;

    /**
     围栏脚本
    */
    public void setTemplateScript(String value) {
        this.templateScript = value;
    }

    public String getTemplateScript() {
        return this.templateScript;
    }

    /**
     * Independent of templateContent; setting one never alters the other.
     */
    private String templateScript;

    /**
     启用状态
    */
    public void setIsEnabled(int value) {
        this.isEnabled = value;
    }

    public int getIsEnabled() {
        return this.isEnabled;
    }

    /**
     * Flag held as an int, not a boolean, so any int is accepted; an unset flag reads 0.
     */
    private int isEnabled;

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
     * The setter keeps the caller's Date reference, so mutating that Date object afterwards also
     * changes this field.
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
     * Independent of creatorRealName; nothing keeps the id and the name in step.
     */
    private String creatorId;

    /**
     备注说明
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

    /**
     * Single string; it is not split or validated here.
     */
    private String adoptions;
}
