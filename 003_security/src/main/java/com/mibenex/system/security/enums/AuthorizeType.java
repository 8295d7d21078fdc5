/*
 * Authorization modules numbered 1 to 6 and convertible both ways. getValue returns the number
 * passed to the constructor, and forValue looks that number up in a shared map built on first use.
 */
package com.mibenex.system.security.enums;

import java.util.HashMap;

/**
 * 授权模块
 */
public enum AuthorizeType {
    /**
     * 1:流程定义
     */
    WorkflowDef(1),

    /**
     * 2:流程应用
     */
    ProcessApp(2),

    /**
     * 3:表单应用
     */
    FormApp(3),

    /**
     * 4:启动流程
     */
    StartWorkflow(4),

    /**
     * 5:流程实例查询
     */
    WorkflowInstSearch(5),

    /**
     * 6:表单定义
     */
    formdef(6);

    private int intValue;
    private static HashMap<Integer, AuthorizeType> mappings;
    /**
     * The method is synchronized, so the lazily created map is built only once when threads call
     * forValue at the same time. The map must list each constant under the same number as its
     * constructor argument.
     */
    private static synchronized HashMap<Integer, AuthorizeType> getMappings()
    {
        if (mappings == null)
        {
            mappings = new HashMap<Integer, AuthorizeType>();
            mappings.put(1, WorkflowDef);
            mappings.put(2, ProcessApp);
            mappings.put(3, FormApp);
            mappings.put(4, StartWorkflow);
            mappings.put(5, WorkflowInstSearch);
            mappings.put(6, formdef);
        }
        return mappings;
    }

    private AuthorizeType(int value)
    {
        intValue = value;
    }

    public int getValue()
    {
        return intValue;
    }

    /**
     * Numbers without a constant give null. For example, forValue(3) returns FormApp, while
     * forValue(0) or forValue(7) returns null.
     */
    public static AuthorizeType forValue(int value)
    {
        return getMappings().get(value);
    }


}
