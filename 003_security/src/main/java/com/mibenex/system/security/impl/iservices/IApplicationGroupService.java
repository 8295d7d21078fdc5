package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.ApplicationGroup;

import java.util.List;

/**
 *
 * 应用分组服务实现
 */
public interface IApplicationGroupService extends IMyBatis<String, ApplicationGroup> {
    /**
     * 获取分组列表
     * @param tenantId 租户id
     * @return List<ApplicationGroup>
     */
    List<ApplicationGroup> getListGroup(String tenantId);
}
