package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.DataService;

import java.util.List;

/**
 *
 *
 *
 * 数据服务
 */
public interface IDataServiceService extends IMyBatis<String, DataService> {

    /**
     * 根据代码获取数据服务
     * @param code 数据服务代码
     * @return DataService
     */
    DataService getModelByCode(String code);

    /**
     * 根据数据服务类型获取数据服务列表
     * @param implType  数据服务类型
     * @return List<DataService>
     */
    List<DataService> getModelByImplType(String implType);

}
