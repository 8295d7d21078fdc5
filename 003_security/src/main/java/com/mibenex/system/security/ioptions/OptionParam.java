/*
 * Plain holder for one entry of an options JSON array: the option type, its params as raw JSON
 * text, and a title. SecurityOptionUtil fills the type and params but never sets the title.
 */
package com.mibenex.system.security.ioptions;

/**
 * JSON to Bean
 */
public class OptionParam {

    /**
     * 构造函数
     */
    public OptionParam() {
    }


    /**
     * 选项类型
     */
    private String opttype;

    public String getOpttype() {
        return this.opttype;
    }

    public void setOpttype(String value) {
        this.opttype = value;
    }

    /**
     * 选项参数,具体结构由选择确定
     */
    private String params;

    public String getParams() {
        return this.params;
    }

    public void setParams(String value) {
        this.params = value;
    }

    /**
     * 选项参数标题
     */
    private String opttitle;

    public String getOpttitle() {
        return this.opttitle;
    }

    public void setOpttitle(String value) {
        this.opttitle = value;
    }
}
