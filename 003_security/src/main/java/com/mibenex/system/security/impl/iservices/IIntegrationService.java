package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.Integration;

/**
 *
 *
 * 集成服务实现
 */
public interface IIntegrationService  extends IMyBatis<String, Integration> {

    /**
     * 根据应用类型、租户id获取集成实体
     * @param integrationType 集成类型
     * @param isEnabled 是否启用
     * @param tenantId 租户id
     * @return  Integration
     */
    Integration getModelByIntegrationType(String integrationType, boolean isEnabled, String tenantId);

    /**
     * 根据应用类型获取集成实体
     * @param integrationType 集成类型
     * @param isEnabled 是否启用
     * @return Integration
     */
    Integration getModelByIntegrationType(String integrationType, boolean isEnabled);

    /**
     * 根据集成类型 和 租户id 判断集成是否存在
     * @param integrationType  集成类型
     * @param tenantId 租户id
     * @return boolean
     */
    boolean isExistTntegrationTypeTenantId(String integrationType, String tenantId);

}
