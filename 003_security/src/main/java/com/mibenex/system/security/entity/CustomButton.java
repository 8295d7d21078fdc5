/*
 * Serializable description of a custom grid button: labels, the script function it runs, color,
 * size, order, options, a grid type and two aliases. Every field is a private String passed
 * through unchanged by its getter and setter, with no validation or defaults.
 */
package com.mibenex.system.security.entity;

import java.io.Serializable;

/**
 * Grid 中的自定义按钮
 */
public class CustomButton implements Serializable {

    //按钮名称
    private  String buttonTitle;

    //按钮标签
    private  String buttonName;

    //执行的js方法
    private  String excutefun;

    //按钮颜色
    private  String btnColor;

    //按钮大小
    private  String btnSize;

    /**
     * Held and returned exactly as set; nothing here reads or checks it.
     */
    private  String faClass;

    //排序字段
    private  String orderNum;

    /**
     * Stored as a single string; nothing here parses it.
     */
    private String buttonOptions;

    /**
     * 自定义按钮grid类型
     */
    private String buttonType;

    /**
     * 按钮别名
     */
    private String buttonAlias;

    /**
     * A second alias kept alongside buttonAlias; the two are independent fields with no link
     * between them.
     */
    private String buttonAlias2;

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    /**
     * The getter and setter keep the field's spelling, excutefun, so any binding by bean property
     * name must use that spelling.
     */
    public String getExcutefun() {
        return excutefun;
    }

    public void setExcutefun(String excutefun) {
        this.excutefun = excutefun;
    }

    public String getBtnColor() {
        return btnColor;
    }

    public void setBtnColor(String btnColor) {
        this.btnColor = btnColor;
    }

    public String getBtnSize() {
        return btnSize;
    }

    public void setBtnSize(String btnSize) {
        this.btnSize = btnSize;
    }

    public String getFaClass() {
        return faClass;
    }

    public void setFaClass(String faClass) {
        this.faClass = faClass;
    }

    public String getOrderNum() {
        return orderNum;
    }

    /**
     * orderNum is a String, so no numeric parsing or range check happens here; a value like "10"
     * is stored as text.
     */
    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getButtonOptions() {
        return buttonOptions;
    }

    public void setButtonOptions(String buttonOptions) {
        this.buttonOptions = buttonOptions;
    }

    public String getButtonType() {
        return buttonType;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    public String getButtonAlias() {
        return buttonAlias;
    }

    public void setButtonAlias(String buttonAlias) {
        this.buttonAlias = buttonAlias;
    }

    public String getButtonAlias2() {
        return buttonAlias2;
    }

    public void setButtonAlias2(String buttonAlias2) {
        this.buttonAlias2 = buttonAlias2;
    }
}
