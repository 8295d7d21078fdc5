/*
 * Carries one generated-field definition as a plain bean on BaseModel<CodeGenfield>. It holds
 * database column and property names with their types, length and decimal places, title, remark
 * and default, input control and formatting settings, a validation rule, size, ordering and
 * creation details. It also holds flags for primary key, required and database-backed. Each record
 * points to its generator through refGenId, the key ICodeGenfieldService uses to list, delete, or
 * look up by field name. Setters store arguments unchanged, and no field is checked against
 * another.
 */
package com.mibenex.system.frame.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

/**
 代码生成器字段 的<see langword="class"/>
 
*/
public class CodeGenfield extends BaseModel<CodeGenfield> {
    /**
     * Leaves booleans false, ints 0, and String and Date fields null until their setters run.
     */
    public CodeGenfield() {
    }

    /**
      是否主键
     */
    public boolean getIsPk() {
        return isPk;
    }

    public void setIsPk(boolean isPK) {
        this.isPk = isPK;
    }

    /**
     * A plain boolean, so an unset field reads false; nothing here stops several fields of one
     * generator being marked as key.
     */
    private boolean isPk;

    /**
      属性类型
     */
    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String PropertyType) {
        this.propertyType = PropertyType;
    }

    /**
     * Held apart from fieldDataType; neither setter derives or updates the other type string.
     */
    private String propertyType;

    /**
      字段数据类型
     */
    public String getFieldDataType() {
        return fieldDataType;
    }

    public void setFieldDataType(String fieldDataType) {
        this.fieldDataType = fieldDataType;
    }

    private String fieldDataType;

    /**
     KEY
    */
    public void setFieldId(String value) {
        this.fieldId = value;
    }

    public String getFieldId() {
        return this.fieldId;
    }

    /**
     * This class's key is fieldId rather than id; it stays null until set.
     */
    private String fieldId;

    /**
      代码生成器ID
     */
    public void setRefGenId(String value) {
        this.refGenId = value;
    }

    public String getRefGenId() {
        return this.refGenId;
    }

    /**
     * Groups fields under one generator; ICodeGenfieldService reads and deletes by this value, so
     * records sharing it form one set.
     */
    private String refGenId;

    /**
      字段数据库列名
     */
    public void setDbColumnName(String value) {
        this.dbColumnName = value;
    }

    public String getDbColumnName() {
        return this.dbColumnName;
    }

    private String dbColumnName;

    /**
     字段名称
    */
    public void setFieldName(String value) {
        this.fieldName = value;
    }

    public String getFieldName() {
        return this.fieldName;
    }

    /**
     * Together with refGenId, this is the pair that getModeByRefGenIdFieldName takes as lookup
     * arguments.
     */
    private String fieldName;

    /**
     标题
    */
    public void setFieldTitle(String value) {
        this.fieldTitle = value;
    }

    public String getFieldTitle() {
        return this.fieldTitle;
    }

    private String fieldTitle;
    /**
      字段说明
     */
    public void setFieldRemark(String value) {
        this.fieldRemark = value;
    }

    public String getFieldRemark() {
        return this.fieldRemark;
    }

    private String fieldRemark;
    /**
      字段默认值
     */
    public void setFieldDefaultValue(String value) {
        this.fieldDefaultValue = value;
    }

    public String getFieldDefaultValue() {
        return this.fieldDefaultValue;
    }

    private String fieldDefaultValue;


    /**
      输入类型
     */
    public void setEntertextType(String value) {
        this.entertextType = value;
    }

    public String getEntertextType() {
        return this.entertextType;
    }

    private String entertextType;
    /**
      格式化方式
     */
    public void setFormater(String value) {
        this.formater = value;
    }

    public String getFormater() {
        return this.formater;
    }

    private String formater;

    /**
      是否必填
     */
    public void setIsRequired(boolean value) {
        this.isRequired = value;
    }

    public boolean getIsRequired() {
        return this.isRequired;
    }

    /**
     * Defaults to false when never set.
     */
    private boolean isRequired;

    /**
      字段长度
     */
    public void setFieldLength(int value) {
        this.fieldLength = value;
    }

    public int getFieldLength() {
        return this.fieldLength;
    }

    /**
     * Primitive int defaulting to 0; no bound ties it to fieldDecimalLen, so a decimal length
     * larger than the total is stored as given.
     */
    private int fieldLength;

    /**
      小数长度
     */
    public void setFieldDecimalLen(int value) {
        this.fieldDecimalLen = value;
    }

    public int getFieldDecimalLen() {
        return this.fieldDecimalLen;
    }

    /**
     * Same int rules as fieldLength: defaults to 0, and any value is accepted.
     */
    private int fieldDecimalLen;

    /**
      输入控件
     */
    public void setInputCtrlType(String value) {
        this.inputCtrlType = value;
    }

    public String getInputCtrlType() {
        return this.inputCtrlType;
    }

    private String inputCtrlType;

    /**
      控件选项
     */
    public void setInputCtrlOption(String value) {
        this.inputCtrlOption = value;
    }

    public String getInputCtrlOption() {
        return this.inputCtrlOption;
    }

    /**
     * Kept as raw text, independent of inputCtrlType.
     */
    private String inputCtrlOption;

    /**
      验证规则
     */
    public void setFieldVerifyRule(String value) {
        this.fieldVerifyRule = value;
    }

    public String getFieldVerifyRule() {
        return this.fieldVerifyRule;
    }

    private String fieldVerifyRule;
    /**
     输入框宽度
    */
    public void setWidth(int value) {
        this.width = value;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * Int sizes default to 0; height below follows the same rule.
     */
    private int width;
    /**
     高度
    */
    public void setHeight(int value) {
        this.height = value;
    }

    public int getHeight() {
        return this.height;
    }

    private int height;
    /**
      属性集合
     */
    public void setAttributes(String value) {
        this.attributes = value;
    }

    public String getAttributes() {
        return this.attributes;
    }

    /**
     * One raw string; this class does not parse it into separate attributes.
     */
    private String attributes;

    /**
      排序号
     */
    public void setFieldOrderNo(int value) {
        this.fieldOrderNo = value;
    }

    public int getFieldOrderNo() {
        return this.fieldOrderNo;
    }

    /**
     * Plain int with no uniqueness check, so two fields may share an order number.
     */
    private int fieldOrderNo;
    /**
     创建人
    */
    public void setFieldCreator(String value) {
        this.fieldCreator = value;
    }

    public String getFieldCreator() {
        return this.fieldCreator;
    }

    private String fieldCreator;

    /**
      创建时间
     */
    public void setFieldCreatedTime(Date value) {
        this.fieldCreatedTime = value;
    }

    public Date getFieldCreatedTime() {
        return this.fieldCreatedTime;
    }

    /**
     * The setter keeps the caller's Date reference itself, so mutating that Date later changes
     * this field.
     */
    private Date fieldCreatedTime;

    /**
      扩展选项
     */
    public void setFieldOptions(String value) {
        this.fieldOptions = value;
    }

    public String getFieldOptions() {
        return this.fieldOptions;
    }

    private String fieldOptions;

    /**
      帮助说明
     */
    public void setHelperArticle(String value) {
        this.helperArticle = value;
    }

    public String getHelperArticle() {
        return this.helperArticle;
    }

    private String helperArticle;

    /**
      是否数据库字段
     */
    public void setIsDbField(boolean value) {
        this.isDbField = value;
    }

    public boolean getIsDbField() {
        return this.isDbField;
    }

    /**
     * Boolean defaulting to false, so a new instance reads as not database-backed.
     */
    private boolean isDbField;
}
