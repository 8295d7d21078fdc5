package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.ApplicationItem;

import java.util.List;

/**
 *
 *
 * 应用项服务实现
 */
public interface IApplicationItemService extends IMyBatis<String, ApplicationItem> {

    /**
     * 根据应用Id获取对应应用项列表
     * @param applicationId 应用id
     * @return  List<ApplicationItem>
     */
    List<ApplicationItem> getListByApplicationId(String applicationId);

    /**
     * 根据租户id获取启用应用对应的应用项列表
     * @param tenantId  租户id
     * @return List<ApplicationItem>
     */
    List<ApplicationItem>       getEnabledListByTenantId(String tenantId);
}
