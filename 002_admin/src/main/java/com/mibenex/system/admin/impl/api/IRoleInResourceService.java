package com.mibenex.system.admin.impl.api;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.admin.impl.model.RoleInResource;

import java.util.List;

/**
 * dll逻辑接口对象的接口文件
 *
 */
public interface IRoleInResourceService extends IMyBatis<String, RoleInResource> {

    /**
     * roleId comes before tenantId here, while most list methods put tenantId first.
     */
    int delete(String roleId,String tenantId,String resourceId);

    int deleteByRoleIdList(String tenantId,String roleId);

    RoleInResource getModelByRoleIdResourceId(String roleId, String resourceId,String tenantId);

    List<RoleInResource> getListByRoleId(String tenantId,String ileId);

    String getRoleInResource(String tenantId,String resourceId);

    boolean deleteByTenantId(String tenantId);

    List<RoleInResource> getListByRoleIdRresType(String tenantId,String roleId, String resourcetype);

    String getRoleInResourceByRresType(String tenantId,String resourcetype,String roleId);

    List<RoleInResource> getListByInRoleIds(String roleIds, String tenantId);

    /**
     * Deletes for a list of role ids, with tenantId last.
     */
    int deleteByList(List<String> listRoleIds,String tenantId);
}
