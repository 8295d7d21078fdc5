/*
 * Role-to-entity link access over IMyBatis with String keys. None of its methods take a tenantId,
 * and links are matched by role id and an entityType string.
 */
package com.mibenex.system.admin.impl.api;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.admin.impl.model.RoleInEntity;

import java.util.List;

/**
 * dll逻辑接口对象的接口文件
 *
 */
public interface IRoleInEntityService extends IMyBatis<String, RoleInEntity>{

    int delete(String roleId,String entityId,String entityType);

    RoleInEntity getModelByRoleId(String roleId);

    List<RoleInEntity> getRoleInEntity(String roleId,String entityType);

    /**
     * Takes a List of role ids and returns ids as Strings, not RoleInEntity rows.
     */
    List<String> getRoleIdsInEntity(List<String> listRoleId,String entityType);
}
