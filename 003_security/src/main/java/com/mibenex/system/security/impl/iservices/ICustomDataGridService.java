package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.CustomDataGrid;

/**
 *
 *
 *
 * 自定义表格服务实现
 */
public interface ICustomDataGridService extends IMyBatis<String, CustomDataGrid> {


    /**
     * 根据表名获取数据表格
     * @param configTableName 表名称
     * @return  CustomDataGrid
     */
    CustomDataGrid getModelByConfigTableName(String configTableName);


    /**
     * 根据表名获取数据表格
     * @param configTableName 表名称
     * @param tenantId 租户id
     * @return CustomDataGrid
     */
    CustomDataGrid getModelByConfigTableName(String configTableName, String tenantId);

}
