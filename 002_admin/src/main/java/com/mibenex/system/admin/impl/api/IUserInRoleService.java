package com.mibenex.system.admin.impl.api;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.admin.impl.model.Roles;
import com.mibenex.system.admin.impl.model.UserInRole;
import com.mibenex.system.admin.impl.model.Users;

import java.util.List;

/**
 * dll逻辑接口对象的接口文件
 *
 */
public interface IUserInRoleService extends IMyBatis<String, UserInRole>{

/**
 * Overloads deleteByRoleIdList: one role id here, a List of role ids below. Both are
 * tenant-scoped.
 */
int deleteByRoleIdList(String roleId, String tenantId);

int deleteByRoleIdList(List<String> listRoleIds, String tenantId);

UserInRole getModelById(String userId, String roleId, String tenantId);

List<UserInRole> getListByRoleId(String tenantId, String roleId);

int deleteListByUserId(String userId, String tenantId);

int deleteListByRoleId(String roleId, String tenantId);

int deleteListByUserIdRoleId(String userId, String roleId, String tenantId);

int deleteUserInRolesByUserIdList(String userId, String tenantId);

/**
 * Returns Roles models, not UserInRole link rows.
 */
List<Roles> getRoleListByUserId(String userId, String tenantId);

/**
 * tenantId comes first here, unlike the userId lookups.
 */
List<Users> getUserListByRoleId(String tenantId, String roleId);

boolean deleteByTenantId(String tenantId);

List<UserInRole> getListByUserId(String userId, String tenantId);

}
