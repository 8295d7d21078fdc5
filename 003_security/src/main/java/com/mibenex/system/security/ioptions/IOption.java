/*
 * Abstract base for option objects: it holds an option type string and its raw JSON parameter
 * text, and each subclass must parse that text in resolve() and return the populated object.
 */
package com.mibenex.system.security.ioptions;

/**
 *
 * 工作流选项的顶层接口，规范所有具体的选项类都负责将规范的Json解析成对象实体
 */
public abstract class IOption {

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
     * 处理方法,如果不同类型的选项有自定义的json结构，须重写此方法，以转换成需要的实体对象
     *
     * @return 解析自定义json后的当前对象
     */
    public abstract IOption resolve();
}
