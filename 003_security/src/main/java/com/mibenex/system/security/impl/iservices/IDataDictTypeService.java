package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.DataDictType;

import java.util.List;

/**
 *
 *
 * 数据字典分类服务
 */
public interface IDataDictTypeService extends IMyBatis<String, DataDictType> {

    /**
     * 根据租户id获取字典分类列表
     * @param tenantId 租户id
     * @return List<DataDictType>
     */
    List<DataDictType> getListByTenantId(String tenantId);

    /**
     * 根据租户id、父id获取字典分类列表
     * @param parentId 父id
     * @param tenantId 租户id
     * @return List<DataDictType>
     */
    List<DataDictType> getListByParentId(String parentId, String tenantId);

    /**
     * 根据名称、租户id判断字典分类是否存在
     * @param TypeName 字典分类名称
     * @param tenantId 租户id
     * @return boolean
     */
    boolean isExistTypeName(String TypeName, String tenantId);
}
