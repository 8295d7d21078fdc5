package com.mibenex.system.admin.impl.api;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.admin.impl.model.Resource;

import java.util.List;

/**
 * bll逻辑接口对象的接口文件
 *
 */
public interface IResourceService extends IMyBatis<String, Resource> {

/**
 * Takes a StringBuilder as well as returning a String.
 */
String getRootMenus(int resourceType, StringBuilder sb);

List<Resource> getListByTypeParentId(String parentId,String resourcetype);

List<Resource> getListByType(String resourcetype);

String getUserResouceNames(List<Resource> ResouceList);

int deleteAndSubs(String id);

int deleteByListAndSubs(String id);

/**
 * Overloads deleteByListAndSubs: one String id or a List of ids.
 */
int deleteByListAndSubs(List<String> id);

int updateIsActive(String id, boolean isActive);

String getJsonNodesAndCheckedTargetResource(String tenantId, List<String> roleResouceList);

boolean deleteByTenantId(String tenantId);

List<Resource> getListByRoleId(String roleId);

List<Resource> getListByNotInResourceIds(String tenantId,String resource);

String getJsonNodes(String tenantId,boolean autoTrue);

/**
 * status and type are ints here, while other lookups take resourcetype as a String.
 */
List<Resource> getListByTenantId(String tenantId,int status,int type);

String getCurrentUserSystemMenuJson(String resourceType,String tenantId,String systemcode,boolean open, boolean enabled);

List<Resource> getListByTenantIdParentId(String tenantId,String parentId);

boolean isExistResourceId(String id,String tenantId);

/**
 * ids is a single String, not a List.
 */
List<Resource> getListByInIds(String ids);

List<Resource> getListByInResourceIds(String ids);

 /**
  * Same as the five-argument overload, plus a StringBuilder named permissionValueSb.
  */
 String getCurrentUserSystemMenuJson(String resourceType,String tenantId,String systemCode,boolean open, boolean enabled ,StringBuilder permissionValueSb);

 List<Resource> getEnabledListByUserId(String userId, String tenantId);

 List<Resource> getListByUserId(String userId,String tenantId);

 List<Resource> getListByInRoleIds(String roleIds, String tenantId);

 String getUserResouceNamesTxt(String userId,String tenantId);

 Resource getModelByResourceId(String resourceId,String tenantId);

}
