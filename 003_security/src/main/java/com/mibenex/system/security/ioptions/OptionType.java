package com.mibenex.system.security.ioptions;

/**
 * 动态标记设置
 */
public enum OptionType {
    /**
     * 自由跳转
     */
    freejump,
    /**
     * 自由流
     */
    freeflow,
    /**
     * 会签
     */
    freeWhile,
    /**
     * 签批动态字段设置
     */
    dynamicsign,
    /**
     * 审批操作设置
     */
    approvalAction,
    /**
     * 传阅自动设置
     */
    autoCirculated,
    /**
     * 通用Option(仅key-value集合)
     */
    general,
    /**
     * 流程所有动态字段标题位置定义
     * 此参数在ProcessDesinger中定义，所以表单中可以不定义，如果表单中定义则凭以表单中定义为准
     */
    fieldTitlePosition,

    /**
     * 过滤表单SELECT选项数据源条件
     */
    whereCondition,
    /**
     * 流程消息通知提供者
     */
    taskNotify,
    /**
     * 时限设定，目前环节时限仅支持单条，如有其他规则需设置优先级处理
     */
    timeLimit,
    /**
     * 超时警报设定
     */
    timeOutWarning,
    /**
     * 超时处理
     */
    timeOutDealWith,
    /**
     * 领导秘书
     */
    tenantor

}
