package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.SerialNum;

/**
 *
 *
 * 通用流水号实现服务
 */
public interface ISerialNumService extends IMyBatis<String, SerialNum> {
    /**
     * 根据流水号代码 获取流水号实体对象
     * @param CounterCode 流水号代码
     * @return SerialNum
     */
    SerialNum getModelByCounterCode(String CounterCode);


    /**
     * 根据租户id 流水号代码获取流水号实体对象
     * @param tenantId 租户id
     * @param counterCode 流水号代码
     * @return SerialNum
     */
    SerialNum getModelByTenantIdCounterCode(String tenantId, String counterCode);
}
