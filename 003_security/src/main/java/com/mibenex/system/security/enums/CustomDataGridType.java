/*
 * Three kinds of custom grid, with a private, lazily built map from each constant's name to its
 * Chinese display label.
 */
package com.mibenex.system.security.enums;

import java.util.HashMap;

/**
 * 自定义表格类型
 */
public enum CustomDataGridType {
    CustSearch,
    NoWorkflowForm,
    WorkflowForm;

    private static HashMap<String,String> mappings;

    /**
     * The keys match the constant names exactly, so a lookup by name() finds each of the three
     * labels.
     */
    private static HashMap<String,String> getMappings() {
        if (mappings == null) {
            mappings = new HashMap<String,String>();
            mappings.put("CustSearch", "普通查询列表");
            mappings.put("WorkflowForm", "有流程表单应用");
            mappings.put("NoWorkflowForm", "无流程表单应用");
        }
        return mappings;
    }
}
