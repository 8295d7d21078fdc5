/*
 * User-to-organization link access over IMyBatis with String keys. Every method takes tenantId as
 * its last parameter, and writes other than inherited ones return boolean.
 */
package com.mibenex.system.admin.impl.api;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.admin.impl.model.UserInOrg;

import java.util.List;

/**
 * dll逻辑接口对象的接口文件
 *
 */
public interface IUserInOrgService extends IMyBatis<String, UserInOrg> {

boolean updateMasterByOrgIdUserId(String orgId, String userId,String tenantId);

/**
 * The org passed here is the one excluded, by its parameter name notOrgId, where the master update
 * above takes the org to mark.
 */
boolean updateUnMasterByUserIdNotOrgId(String notOrgId, String userId,String tenantId);

/**
 * Same parameters and return type as getListByOrgIdTenantId.
 */
List<UserInOrg> getListByOrgId(String orgId,String tenantId);

List<UserInOrg> getListByOrgIdTenantId(String orgId,String tenantId);

UserInOrg getModelByOrgIdUserId(String orgId, String userId,String tenantId);

boolean deleteByTenantId(String tenantId);

List<UserInOrg> getListByUserIdTenantId(String userId, String tenantId);

boolean deleteByUserIdTenantId(String userId, String tenantId);

/**
 * userId comes before orgId, the reverse of getModelByOrgIdUserId; all are Strings, so a swap
 * compiles.
 */
boolean deleteByUserIdOrgIdTenantId(String userId, String orgId, String tenantId);

boolean isExistOrgIdUserId(String orgId, String userId, String tenantId);

boolean isExistMasterOrgByUserId(String userId,String tenantId);

}
