package com.mibenex.system.admin.impl.api;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.admin.impl.model.Roles;

import java.util.List;

/**
 * dll逻辑接口对象的接口文件
 *
 */
public interface IRolesService extends IMyBatis<String, Roles>{

int deleteUserInRolesByRoleId(String roleId,String tenantId);

int deleteRolesInResourcesByRoleID(String roleId,String tenantId);

Roles getModelByRoleId(String roleId,String tenantId);

Roles getModelByRoleName(String roleName,String tenantId);

List<Roles> getModelRoleType(String roleId,String tenantId);

List<Roles> getListByRoleType(String roleType,String tenantId);

/**
 * Same key as getModelByRoleId, but with tenantId first.
 */
Roles getModelByTenantIdId(String tenantId,String roleId);

List<Roles> getRolesByParentId(String id,String tenantId);

List<Roles> getRolesByTenantId(String tenantId);

/**
 * Overload that adds treeType between tenantId and autoTrue.
 */
String getJsonNodes(String tenantId,String treeType, boolean autoTrue);

String getJsonNodes(String tenantId,boolean autoTrue);

boolean deleteByTenantId(String tenantId);

boolean isExistRoleCode(String roleCode,String tenantId);

boolean isExistRoleId(String roleId,String tenantId);

/**
 * Parameter named idString, with tenantId last.
 */
int deleteByRoleId(String idString,String tenantId);

boolean isExistRoleName(String roleName,String tenantId);


}
