/*
 * Holds one resource entry as a mutable BaseModel bean: tree position, name and alias, sort
 * number, function address, target, icon, action name, enabled and visible flags, tenant and
 * business codes, creator, and extension strings. Every accessor is public and non-final, and
 * every setter stores its value unchecked. Only createdTime gets a starting value; the ints start
 * at 0, the booleans at false and the strings at null.
 */
package com.mibenex.system.admin.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

public class Resource  extends BaseModel<Resource>{


    private String type;
    /// <summary>
    /// 类型
    /// </summary>
    public String getType() {
        return type;
    }

    /**
     * type and infoType are separate strings; setting one does not change the other.
     */
    public void setType(String value) {
        type = value;
    }

    private String infoType;
    /// <summary>
    /// 资源类型
    /// </summary>
    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String value) {
        infoType = value;
    }

    /**
     * An int rather than a boolean, so any number is accepted; it reads 0 until set.
     */
    private int multiInfo;
    /// <summary>
    /// 是否多信息
    /// </summary>
    public int getMultiInfo() {
        return multiInfo;
    }

    public void setMultiInfo(int value) {
        multiInfo = value;
    }


    /**
     * id and resourceId are separate fields with separate setters. Neither is derived from or
     * copied to the other.
     */
    private String id;
    /// <summary>
    /// 资源编号
    /// </summary>
    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }


    /**
     * Another int flag with a default of 0; nothing here restricts it to 0 or 1.
     */
    private int isTenantMust;
    public int getIsTenantMust() {
        return isTenantMust;
    }

    public void setIsTenantMust(int isTenantMust) {
        this.isTenantMust = isTenantMust;
    }


    private String businessCode;
    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }


    /// <summary>
    /// 所属租户编号
    /// </summary>
    private String tenantId;



    /**
     * Overrides BaseModel's getTenantId, so code working with the base type reads this field.
     * tenantId has no default and returns null until set.
     */
    @Override
    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    private String resourceId;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String value) {
        resourceId = value;
    }

    /**
     * A plain string that nothing here checks against another Resource's id or resourceId. The
     * tree is only as consistent as callers make it.
     */
    private String parentId;
    /// <summary>
    /// 父编号
    /// </summary>
    public String getParentId() {
        return parentId;
    }

    public void setParentId(String value) {
        parentId = value;
    }

    private String name;
    /// <summary>
    /// 名称
    /// </summary>
    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    private String alias;
    /// <summary>
    /// 别名
    /// </summary>
    public String getAlias() {
        return alias;
    }

    public void setAlias(String value) {
        alias = value;
    }

    /**
     * Primitive int, so entries that were never sorted all read 0.
     */
    private int orderNum;
    /// <summary>
    /// 排序号
    /// </summary>
    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int value) {
        orderNum = value;
    }

    private String functionUrl;
    /// <summary>
    /// 功能地址
    /// </summary>
    public String getFunctionUrl() {
        return functionUrl;
    }

    public void setFunctionUrl(String value) {
        functionUrl = value;
    }

    private String target;
    /// <summary>
    /// 目标
    /// </summary>
    public String getTarget() {
        return target;
    }

    public void setTarget(String value) {
        target = value;
    }

    private String remarks;
    /// <summary>
    /// 备注
    /// </summary>
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String value) {
        remarks = value;
    }

    private String menuImg;
    /// <summary>
    /// 菜单图标
    /// </summary>
    public String getMenuImg() {
        return menuImg;
    }

    public void setMenuImg(String value) {
        menuImg = value;
    }

    private String selectAction;
    /// <summary>
    /// 函数名称
    /// </summary>
    public String getSelectAction() {
        return selectAction;
    }

    public void setSelectAction(String value) {
        selectAction = value;
    }

    /**
     * Both enabled and visible default to false, so a new Resource is neither enabled nor visible
     * until their setters run.
     */
    private boolean enabled;
    /// <summary>
    /// 是否启用
    /// </summary>
    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    private boolean visible;
    /// <summary>
    /// 是否可见
    /// </summary>
    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean value) {
        visible = value;
    }
    /**
     * Starts at new Date(0), the epoch, rather than null. The getter returns this same mutable
     * Date.
     */
    private Date createdTime = new Date(0);
    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date value) {
        createdTime = value;
    }

    private String creator;
    public String getCreator() {
        return creator;
    }

    public void setCreator(String value) {
        creator = value;
    }

    private String controller;
    public String getController() {
        return controller;
    }

    public void setController(String value) {
        controller = value;
    }

    private String stopN;
    public String getStopN() {
        return stopN;
    }

    public void setStopN(String value) {
        stopN = value;
    }

    /**
     * The extension strings have no fixed meaning in this class and are stored exactly as set.
     */
    private String ext_Str3;
    /// <summary>
    /// 扩展字符串3
    /// </summary>
    public String getExt_Str3() {
        return ext_Str3;
    }

    public void setExt_Str3(String value) {
        ext_Str3 = value;
    }

    private String ext_Str4;
    /// <summary>
    /// 扩展字符串4
    /// </summary>
    public String getExt_Str4() {
        return ext_Str4;
    }

    public void setExt_Str4(String value) {
        ext_Str4 = value;
    }

    /// <summary>
    /// 扩展字符串5
    /// </summary>
    private String ext_Str5;

    public String getExt_Str5() {
        return ext_Str5;
    }

    public void setExt_Str5(String value) {
        ext_Str5 = value;
    }

    /**
     * Independent of id and resourceId; nothing here fills it.
     */
    private String oleResourceId;
    /// <summary>
    /// 旧资源编号
    /// </summary>
    public String getOleResourceId() {
        return oleResourceId;
    }

    public void setOleResourceId(String value) {
        oleResourceId = value;
    }
}
