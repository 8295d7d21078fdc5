package com.mibenex.system.admin.impl.api;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.admin.impl.model.Organization;

import java.util.List;

/**
 * bll逻辑接口对象的接口文件
 *
 */
public interface IOrganizationService extends IMyBatis<String, Organization>{

boolean isExistOrgName(String dutyName,String tenantId);

Organization getModelByDpName (String name,String tenantId);

String getDepartmentPathName (String departmentId, boolean removeRoot);

List<Organization> getOrganizationAndAllSubOrganization(String orgId,String tenantId);

/**
 * Overload without tenantId. The tenant-scoped form takes tenantId after autoTrue.
 */
String getJsonNodes( boolean autoTrue);

int deleteAndAllSubsOrgByOrgId(String orgId,String tenantId);

/**
 * Takes tenantId first, unlike deleteAndAllSubsOrgByOrgId.
 */
int deleteAndAllSubsOrgByList(String tenantId,List<String> orgIds);

List<Organization> getListByTenantId(String tenantId);

String getJsonNodes(boolean autoTrue,String tenantId);

boolean deleteByTenantId(String tenantId);

boolean isExistOrgId(String orgId,String tenantId);

int deleteByOrgIdTenantId(String orgId,String tenantId);

Organization getModelByOrgId(String orgId,String tenantId);

List<Organization> getChilredDepartmentsByParentId(String parentId,String tenantId);

/**
 * Looks up by id alone, with no tenantId.
 */
Organization getModelById(String id);

}
