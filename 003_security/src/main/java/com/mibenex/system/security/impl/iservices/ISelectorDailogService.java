package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.SelectorDailog;

/**
 *
 *
 *
 * 选择器
 */

public interface ISelectorDailogService  extends IMyBatis<String, SelectorDailog> {

    /**
     * 根据id和字段名 获取字段具体值
     * @param columnName  字段
     * @param id  id
     * @return String
     */
    String getSingleColumnById(String columnName, String id);

    /**
     * 根据id获取选择器实体
     * @param id  id
     * @return SelectorDailog
     */
    SelectorDailog getModelById(String id);

    /**
     * 根据js方法获取选择器实体
     * @param jsMethod js方法
     * @return SelectorDailog
     */
    SelectorDailog getModelByJsMethod(String jsMethod);

}
