package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.SealInstance;

import java.util.List;

/**
 *
 *
 * 签章实例服务
 */
public interface ISealInstanceService extends IMyBatis<String, SealInstance> {

    /**
     * 根据实体id 获取签章实例列表
     * @param entityId 实体id
     * @return List<SealInstance>
     */
    List<SealInstance> getListByEntityId(String entityId);

    /**
     * 根据编码 获取签章实例实体
     * @param checkCode 检查编码
     * @return SealInstance
     */
    SealInstance getListByCheckCode(String checkCode);

    /**
     * 根据实体id 活动code获取签章实例列表
     * @param entityId 实体id
     * @param activityCode 活动代码
     * @return  List<SealInstance>
     */
    List<SealInstance> getListByEntityIdActivityCode(String entityId, String activityCode);
}
