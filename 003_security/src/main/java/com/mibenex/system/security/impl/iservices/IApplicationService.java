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
     * @param applicationGroupKey 应用分组key
     * @param likeRemarks 备注（模糊匹配）
     * @param likeApplicationName 应用名称（模糊匹配）
     * @return  List<Application>
     */
    List<Application> getListApplication(String tenantId, String applicationGroupKey, String likeRemarks, String likeApplicationName);

    /**
     * 获取已启用的应用列表
     * @param tenantId 租户id
     * @return List<Application>
     */
    List<Application>       getEnabledListByTenantId(String tenantId);
}
