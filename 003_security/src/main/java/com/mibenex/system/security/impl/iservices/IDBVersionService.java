package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.DBVersion;

/**
 *
 *
 * 数据库版本服务实现
 */
public interface IDBVersionService extends IMyBatis<String, DBVersion> {
    /**
     * 将所有版本清空成非主版本
     * @return boolean
     */
    boolean updateAllIsNotMaster();

    /**
     * 根据版本名称设置为非主版本
     * @param DbReleaseName 版本名称
     * @return boolean
     */
    boolean updateIsNotMasterByReleaseName(String DbReleaseName);

}
