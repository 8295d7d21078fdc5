package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.DataDict;

import java.util.List;

/**
 *
 *
 * 数据字典服务实现
 */
public interface IDataDictService extends IMyBatis<String, DataDict> {

    /**
     * 根据类型获取字典列表
     * @param configType  字典分类type
     * @return List<DataDict>
     */
    List<DataDict> getListByConfigType(String configType);

    /**
     * 根据配置id获取字典实体
     * @param configId 字典配置id
     * @return DataDict
     */
    DataDict getModelByConfigId(String configId);

    /**
     * 根据key获取字典实体
     * @param ConfigKey 字典key
     * @return DataDict
     */
    DataDict getModelByConfigKey(String ConfigKey);

    /**
     * 根据租户id删除数据字典
     * @param tenantId 租户id
     * @return boolean
     */
    boolean deleteByTenantId(String tenantId);

    /**
     * 根据多条件（类型、租户id） 删除数据字典
     * @param ConfigType 字典分类type
     * @param tenantId  租户id
     * @return boolean
     */
     boolean deleteByConfigType(String ConfigType, String tenantId);


    /**
     * 将字典分类type由旧值改为新值
     * @param newConfigType  新字典分类type
     * @param oldConfigType 原字典分类type
     * @param tenantId 租户id
     * @return boolean
     */
    boolean updateConfigType(String newConfigType,String oldConfigType, String tenantId) ;
}
