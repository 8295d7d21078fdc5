package com.mibenex.system.admin.impl.api;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.admin.impl.model.RoleInEntity;

import java.util.List;

/**
 * dll逻辑接口对象的接口文件
 *
 */
public interface IRoleInEntityService extends IMyBatis<String, RoleInEntity>{

    /**
     * Argument order is tenantId, roleId, entityId. getRoleInEntity also takes tenantId first.
     */
    int delete(String tenantId,String roleId,String entityId);

    RoleInEntity getModelByRoleId(String roleId);

    List<RoleInEntity> getRoleInEntity(String tenantId,String entityId);

    List<String> getRoleIdsInEntity(List<String> entityIdList,String roleId);
}
