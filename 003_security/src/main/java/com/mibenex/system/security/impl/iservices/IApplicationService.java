package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.Application;

import java.util.List;

/**
 *
 *
 *  应用服务实现
 */
public interface IApplicationService extends IMyBatis<String, Application> {

    /**
     * 获取应用列表
     * @param tenantId 租户id
     * @return List<Application>
     */
    List<Application> getListApplication(String tenantId);

    /**
     * 获取应用列表
     * @param tenantId 租户id
     * @param application_name 应用名称
     * @param application_code 应用代码
     * @param application_type 应用类型
     * @return  List<Application>
     */
    List<Application> getListApplication(String tenantId, String application_name, String application_code, String application_type);

    /**
     * 获取已启用的应用列表
     * @param tenantId 租户id
     * @return List<Application>
     */
    List<Application>       getEnabledListByTenantId(String tenantId);
}
