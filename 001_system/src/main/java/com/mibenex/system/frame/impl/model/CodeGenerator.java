/*
 * Carries one code generator definition as a plain bean on BaseModel<CodeGenerator>. It holds
 * target package names for interface, service, model and controller classes, module and sub-module
 * names, a view folder, source table and model names, authoring text, creation details and the
 * generation mode. Setters assign their argument unchanged and getters return it, with no format
 * or consistency checks. Field definitions live in separate CodeGenfield records that refer back
 * through refGenId.
 */
package com.mibenex.system.frame.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

/**
 代码生成器 的<see langword="class"/>
 
*/
public class CodeGenerator extends BaseModel<CodeGenerator> {
    /**
     * Leaves every field null, since this class declares only String and Date fields.
     */
    public CodeGenerator() {
    }

    /**
     GUID
    */
    public void setId(String value) {
        this.id = value;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Stays null until setId is called; this class never generates one.
     */
    private String id;

    /**
     生成名称
    */
    public void setGenTitle(String value) {
        this.genTitle = value;
    }

    public String getGenTitle() {
        return this.genTitle;
    }

    private String genTitle;
    /**
     分类编码
     */
    public void setCategoryCode(String value) {
        this.categoryCode = value;
    }

    public String getCategoryCode() {
        return this.categoryCode;
    }

    private String categoryCode;
    /**
     接口包名
    */
    public void setIservicePackage(String value) {
        this.iservicePackage = value;
    }

    public String getIservicePackage() {
        return this.iservicePackage;
    }

    /**
     * Stored as given; nothing checks that it forms a valid Java package name.
     */
    private String iservicePackage;

    /**
     服务包名
    */
    public void setServicePackage(String value) {
        this.servicePackage = value;
    }

    public String getServicePackage() {
        return this.servicePackage;
    }

    /**
     * Like iservicePackage, kept as raw text with no format check.
     */
    private String servicePackage;

    /**
     模型包名
    */
    public void setModelPackage(String value) {
        this.modelPackage = value;
    }

    public String getModelPackage() {
        return this.modelPackage;
    }

    private String modelPackage;

    /**
     控制器包名
    */
    public void setControllerPackage(String value) {
        this.controllerPackage = value;
    }

    public String getControllerPackage() {
        return this.controllerPackage;
    }

    private String controllerPackage;

    /**
     模块名称
    */
    public void setModuleName(String value) {
        this.moduleName = value;
    }

    public String getModuleName() {
        return this.moduleName;
    }

    private String moduleName;

    /**
     子模块名称
    */
    public void setSubModuleName(String value) {
        this.subModuleName = value;
    }

    public String getSubModuleName() {
        return this.subModuleName;
    }

    /**
     * Independent of moduleName; either may be null or empty without affecting the other.
     */
    private String subModuleName;

    /**
     视图文件夹
    */
    public void setViewFolder(String value) {
        this.viewFolder = value;
    }

    public String getViewFolder() {
        return this.viewFolder;
    }

    private String viewFolder;

    /**
     业务描述
    */
    public void setDescriptions(String value) {
        this.descriptions = value;
    }

    public String getDescriptions() {
        return this.descriptions;
    }

    private String descriptions;

    /**
     对应表名
    */
    public void setTableName(String value) {
        this.tableName = value;
    }

    public String getTableName() {
        return this.tableName;
    }

    /**
     * Held separately from modelName; this class derives neither one from the other.
     */
    private String tableName;

    /**
     模型名称
    */
    public void setModelName(String value) {
        this.modelName = value;
    }

    public String getModelName() {
        return this.modelName;
    }

    private String modelName;

    /**
     作者
    */
    public void setAuthor(String value) {
        this.author = value;
    }

    public String getAuthor() {
        return this.author;
    }

    private String author;

    /**
     版权所有
    */
    public void setCopyright(String value) {
        this.copyright = value;
    }

    public String getCopyright() {
        return this.copyright;
    }

    /**
     * Free text kept alongside author; nothing validates either.
     */
    private String copyright;

    /**
     创建人真实姓名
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

    private String creatorId;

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
     * The setter keeps the caller's Date reference, so later changes to that object show through
     * here.
     */
    private Date createdTime;

    /**
     生成方式
     */
    public String getGenType() {
        return genType;
    }

    public void setGenType(String genType) {
        this.genType = genType;
    }

    /**
     * Held as a plain String, not as the GenType enum, so any text is accepted. GenType.valueOf on
     * it succeeds only for the exact names standard or urlform. It throws IllegalArgumentException
     * otherwise, including for differing case, and NullPointerException on null.
     */
    private String genType;
}
