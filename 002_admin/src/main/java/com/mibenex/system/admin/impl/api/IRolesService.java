/*
 * Role data access over IMyBatis with String keys, including deletes of a role's user and resource
 * links. Every method takes tenantId, but its position varies: it comes first in name, type, code
 * and existence methods, and last in methods keyed by role id or parent id.
 */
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

Roles getModelByRoleName(String tenantId,String roleName);

/**
 * Same parameters and return type as getListByRoleType below.
 */
List<Roles> getModelRoleType(String tenantId,String roleType);

List<Roles> getListByRoleType(String tenantId,String roleType);

/**
 * Same key as getModelByRoleId.
 */
Roles getModelByTenantIdId(String roleId,String tenantId);

List<Roles> getRolesByParentId(String id,String tenantId);

List<Roles> getRolesByTenantId(String tenantId);

/**
 * Overload that adds roleType between tenantId and isNeedRoot.
 */
String getJsonNodes(String tenantId,String roleType, boolean isNeedRoot);

String getJsonNodes(String tenantId,boolean isNeedRoot);

boolean deleteByTenantId(String tenantId);

boolean isExistRoleCode(String tenantId,String roleCode);

/**
 * tenantId comes first here but last in deleteByRoleId below; all are Strings, so swapped
 * arguments compile silently.
 */
boolean isExistRoleId(String tenantId,String roleId);

int deleteByRoleId(String roleId,String tenantId);

boolean isExistRoleName(String tenantId,String roleName);


}
