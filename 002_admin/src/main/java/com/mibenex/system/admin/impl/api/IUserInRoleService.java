/*
 * User-to-role link access over IMyBatis with String keys. Every method takes tenantId as its last
 * parameter. Most deletes return int, while deleteByTenantId returns boolean.
 */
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
 * Overloads deleteByRoleIdList: a comma-separated String of role ids here, a List of role ids
 * below. Both are tenant-scoped.
 */
int deleteByRoleIdList(String listStringID, String tenantId);

int deleteByRoleIdList(List<String> listRoleIds, String tenantId);

/**
 * roleId comes before userId here, but deleteListByUserIdRoleId takes userId first; all are
 * Strings, so a swap compiles.
 */
UserInRole getModelById(String roleId, String userId, String tenantId);

List<UserInRole> getListByRoleId(String roleId, String tenantId);

int deleteListByUserId(String userId, String tenantId);

int deleteListByRoleId(String roleId, String tenantId);

int deleteListByUserIdRoleId(String userId, String roleId, String tenantId);

/**
 * User ids arrive as one String, like the String overload of deleteByRoleIdList.
 */
int deleteUserInRolesByUserIdList(String userIds, String tenantId);

/**
 * Returns Roles and, below, Users rather than UserInRole link rows.
 */
List<Roles> getRoleListByUserId(String userId, String tenantId);

List<Users> getUserListByRoleId(String roleId, String tenantId);

boolean deleteByTenantId(String tenantId);

List<UserInRole> getListByUserId(String userId, String tenantId);

}
