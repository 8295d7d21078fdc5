/*
 * Organization data access on top of IMyBatis with String keys: lookups by name or id, existence
 * checks, subtree reads and deletes, and JSON node output. Most methods take tenantId first, but
 * deleteByOrgIdTenantId, getChilredDepartmentsByParentId and getJsonNodes(boolean, String) take it
 * last. Three methods take no tenantId at all.
 */
package com.mibenex.system.admin.impl.api;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.admin.impl.model.Organization;

import java.util.List;

/**
 * bll逻辑接口对象的接口文件
 *
 */
public interface IOrganizationService extends IMyBatis<String, Organization>{

boolean isExistOrgName(String tenantId,String orgName);

Organization getModelByDpName (String tenantId,String orgName);

String getDepartmentPathName (String departmentId, boolean isHaveYouself);

List<Organization> getOrganizationAndAllSubOrganization(String tenantId,String orgId);

/**
 * Overload without tenantId. The tenant-scoped form takes tenantId after isDefaultColsed.
 */
String getJsonNodes( boolean isDefaultColsed);

/**
 * Both subtree deletes return int, while deleteByTenantId returns boolean.
 */
int deleteAndAllSubsOrgByOrgId(String tenantId,String orgId);

int deleteAndAllSubsOrgByList(String tenantId,List<String> orgIds);

List<Organization> getListByTenantId(String tenantId);

String getJsonNodes(boolean isDefaultColsed,String tenantId);

boolean deleteByTenantId(String tenantId);

boolean isExistOrgId(String tenantId,String orgId);

/**
 * orgId comes before tenantId here, the reverse of isExistOrgId and getModelByOrgId; all are
 * Strings, so a swap still compiles.
 */
int deleteByOrgIdTenantId(String orgId,String tenantId);

Organization getModelByOrgId(String tenantId,String orgId);

List<Organization> getChilredDepartmentsByParentId(String parentId,String tenantId);

Organization getModelById(String id);

}
