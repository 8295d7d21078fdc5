/*
 * Role-to-resource link access over IMyBatis with String keys. Every method takes tenantId, always
 * as its last parameter. Deletes return int, except deleteByTenantId, which returns boolean.
 */
package com.mibenex.system.admin.impl.api;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.admin.impl.model.RoleInResource;

import java.util.List;

/**
 * dll逻辑接口对象的接口文件
 *
 */
public interface IRoleInResourceService extends IMyBatis<String, RoleInResource> {

    int delete(String roleId,String resourceId,String tenantId);

    /**
     * Role ids arrive here as one String; deleteByList takes them as a List.
     */
    int deleteByRoleIdList(String listStringID,String tenantId);

    RoleInResource getModelByRoleIdResourceId(String roleId, String resourceId,String tenantId);

    List<RoleInResource> getListByRoleId(String roleId,String tenantId);

    /**
     * Returns a single String for the role, where getListByRoleId returns RoleInResource rows; the
     * RresType pair adds a resource type argument.
     */
    String getRoleInResource(String roleId,String tenantId);

    boolean deleteByTenantId(String tenantId);

    List<RoleInResource> getListByRoleIdRresType(String roleId,String resourcetype, String tenantId);

    String getRoleInResourceByRresType(String roleId,String resourcetype,String tenantId);

    List<RoleInResource> getListByInRoleIds(String roleIds, String tenantId);

    int deleteByList(List<String> listRoleIds,String tenantId);
}
