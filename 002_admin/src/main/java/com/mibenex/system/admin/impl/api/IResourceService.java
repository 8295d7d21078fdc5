/*
 * Resource data access over IMyBatis with String keys: lists by type, parent, role, user or id
 * set; deletes that include sub-resources; and menus or JSON trees returned as a String.
 * Tenant-scoped methods mostly put tenantId first. Others, such as getListByType, deleteAndSubs,
 * updateIsActive and getListByRoleId, take no tenantId, so their signatures carry no tenant scope.
 */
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
 * A StringBuilder is mutable, so an implementation can write into defaultRootMenuId as well as
 * returning the String.
 */
String getRootMenus(int topN, StringBuilder defaultRootMenuId);

List<Resource> getListByTypeParentId(String type,String parentId);

List<Resource> getListByType(String resourcetype);

String getUserResouceNames(List<Resource> ResouceList);

int deleteAndSubs(String id);

int deleteByListAndSubs(String listStringID);

/**
 * Overloads deleteByListAndSubs: a comma-separated String of ids or a List of ids.
 */
int deleteByListAndSubs(List<String> listStringID);

int updateIsActive(String id, boolean isActive);

String getJsonNodesAndCheckedTargetResource(String tenantId, List<String> roleResouceList);

boolean deleteByTenantId(String tenantId);

List<Resource> getListByRoleId(String roleId);

List<Resource> getListByNotInResourceIds(String tenantId,String resource);

String getJsonNodes(String tenantId,boolean isDefaultColsed);

/**
 * enabled and isTenantMust are ints rather than booleans, so callers pass numeric flag values.
 */
List<Resource> getListByTenantId(String tenantId,int enabled,int isTenantMust);

/**
 * Returns the whole menu as one String; parentId, tenantId and userId come in that order, unlike
 * the tenant-first lookups.
 */
String getCurrentUserSystemMenuJson(String parentId,String tenantId,String userId,boolean isAdmin, boolean isOnlyFirstLevel);

List<Resource> getListByTenantIdParentId(String tenantId,String parentId);

/**
 * tenantId comes second here, unlike the tenant-first methods around it; both are Strings, so a
 * swap compiles.
 */
boolean isExistResourceId(String id,String tenantId);

/**
 * The ids arrive as one String rather than a List; this interface does not fix their format.
 */
List<Resource> getListByInIds(String ids);

List<Resource> getListByInResourceIds(String ids);

 /**
  * Same as the five-argument overload, plus a StringBuilder named returnResourceList.
  */
 String getCurrentUserSystemMenuJson(String parentId,String tenantId,String userId,boolean isAdmin, boolean isOnlyFirstLevel ,StringBuilder returnResourceList);

 List<Resource> getEnabledListByUserId(String tenantId, String userId);

 List<Resource> getListByUserId(String tenantId,String userId);

 List<Resource> getListByInRoleIds(String tenantId, String inRoleIds);

 String getUserResouceNamesTxt(String tenantId,String userId);

 Resource getModelByResourceId(String tenantId,String resourceId);

}
