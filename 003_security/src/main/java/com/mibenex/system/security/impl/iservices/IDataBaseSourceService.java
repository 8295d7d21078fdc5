package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.DataBaseSource;

/**
 *
 *
 * 数据库源服务实现
 */
public interface IDataBaseSourceService extends IMyBatis<String, DataBaseSource> {

    /**
     * 根据数据库源code获取数据库源实体
     * @param dbCode  数据库源code
     * @return DataBaseSource
     */
    DataBaseSource getModelBydbCode(String dbCode);
}
