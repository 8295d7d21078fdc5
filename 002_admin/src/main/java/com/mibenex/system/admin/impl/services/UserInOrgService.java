/*
 * Keeps the links between users and organizations within a tenant: existence checks, updates of
 * the master flag, deletes and lookups. Each builds a map of OrgId, UserId and TenantId for a
 * MyBatisImpl statement, and getListByPage pages over sys_UserInOrg. The boolean mutators turn the
 * row counts from deleteByKey or updateByKey into results, with a different threshold in
 * updateUnMasterByUserIdNotOrgId than in the rest.
 */
package com.mibenex.system.admin.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.admin.impl.api.IUserInOrgService;
import com.mibenex.system.admin.impl.model.UserInOrg;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("userInOrgService")
public class UserInOrgService extends MyBatisImpl<String, UserInOrg> implements IUserInOrgService {


    @Override
    public boolean isExistOrgIdUserId(String orgId, String userId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("OrgId", orgId);
        ht.put("UserId", userId);
        ht.put("TenantId", tenantId);
        return this.isExist("isExistOrgIdUserId", ht);
    }


    /**
     * Only the user and tenant go into the map, so any master link of the user answers true,
     * whatever the organization.
     */
    @Override
    public boolean isExistMasterOrgByUserId(String userId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("UserId", userId);
        ht.put("TenantId", tenantId);
        return this.isExist("isExistMasterOrgByUserId", ht);
    }

    /**
     * True only when at least one row was updated, so a user without a link to that organization
     * yields false.
     */
    @Override
    public boolean updateMasterByOrgIdUserId(String orgId, String userId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("UserId", userId);
        ht.put("OrgId", orgId);
        ht.put("TenantId", tenantId);
        return this.updateByKey("sys_UserInOrg_UpdateMasterByOrgIdUserId", ht) > 0;
    }

    /**
     * False when the tenant had no links to delete.
     */
    @Override
    public boolean deleteByTenantId(String tenantId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("TenantId", tenantId);
        return this.deleteByKey("deleteByTenantId", params) > 0;
    }

    /**
     * Deletes every link of the user in the tenant and yields false when the user had none.
     */
    @Override
    public boolean deleteByUserIdTenantId(String targetUserId, String tenantId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("TenantId", tenantId);
        params.put("UserId", targetUserId);
        return this.deleteByKey("deleteByTenantIdUserId", params) > 0;
    }

    @Override
    public boolean deleteByUserIdOrgIdTenantId(String targetUserId, String orgId, String tenantId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("OrgId", orgId);
        params.put("UserId", targetUserId);
        params.put("TenantId", tenantId);
        return this.deleteByKey("deleteByUserIdOrgIdTenantId", params) > 0;
    }

    /**
     * Unlike updateMasterByOrgIdUserId, this counts zero or more updated rows as success, so
     * touching no row still returns true.
     */
    @Override
    public boolean updateUnMasterByUserIdNotOrgId(String orgId, String userId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("UserId", userId);
        ht.put("OrgId", orgId);
        ht.put("TenantId", tenantId);
        return this.updateByKey("sys_UserInOrg_UpdateUnMasterByUserIdNotOrgId", ht) >= 0;
    }

    @Override
    public List<UserInOrg> getListByUserIdTenantId(String userId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("UserId", userId);
        ht.put("TenantId", tenantId);
        return this.getList("select", ht);
    }

    /**
     * Builds the same OrgId and TenantId map as getListByOrgIdTenantId, so both return the same
     * rows.
     */
    @Override
    public List<UserInOrg> getListByOrgId(String orgId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("OrgId", orgId);
        ht.put("TenantId", tenantId);
        return this.getList("select", ht);
    }

    @Override
    public List<UserInOrg> getListByOrgIdTenantId(String orgId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("OrgId", orgId);
        ht.put("TenantId", tenantId);
        return this.getList("select", ht);
    }

    @Override
    public UserInOrg getModelByOrgIdUserId(String orgId, String userId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("OrgId", orgId);
        ht.put("UserId", userId);
        ht.put("TenantId", tenantId);
        return this.getUnique("select", ht);
    }

    /**
     * Pages over all columns of sys_UserInOrg; the filter, the order and the MyInteger holders go
     * to MapperDbHelper unchanged.
     */
    public List<UserInOrg> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        return MapperDbHelper.getListEntityByProPageQuery("sys_UserInOrg", "*", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, UserInOrg.class);

    }


    public String getNamespace() {
        return UserInOrg.class.getName();
    }
}
