/*
 * Spring service for user-to-position links built on MyBatisImpl. Each method puts column-named
 * keys into a map and runs a named mapper statement. Several list lookups share the "select"
 * statement and differ only in which keys they pass. Deletes and most updates report true only
 * when at least one row changed. The master flag is managed as a pair: one call sets it on a given
 * post code, the other clears it on the user's other posts. Paging reads sys_UserInPosition
 * directly through MapperDbHelper.
 */
package com.mibenex.system.admin.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.admin.impl.api.IUserInPositionService;
import com.mibenex.system.admin.impl.model.UserInPosition;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Registered as the bean "userInPositionService".
 */
@Service("userInPositionService")
public class UserInPositionService extends MyBatisImpl<String, UserInPosition> implements IUserInPositionService {

    @Override
    public boolean deleteByTenantId(String tenantId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("TenantId", tenantId);
        // Removes every link of the tenant. It returns false when the tenant has none.
        return this.deleteByKey("deleteByTenantId", params) > 0;
    }

    @Override
    public boolean deleteListByPostCode(String postCode, String tenantId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("PostCode", postCode);
        params.put("TenantId", tenantId);
        // Removes all links to one post within the tenant, for any user. It returns false when
        // none existed.
        return this.deleteByKey("deleteByPostCode", params) > 0;
    }

    @Override
    public List<UserInPosition> getListByPostCode(String postCode, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("PostCode", postCode);
        ht.put("TenantId", tenantId);
        // Passes only PostCode and TenantId to "select", so it lists every user on the post.
        return this.getList("select", ht);
    }

    @Override
    public boolean updateMasterByPostCodeUserId(String nowPostCode, String userId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("PostCode", nowPostCode);
        ht.put("UserId", userId);
        ht.put("TenantId", tenantId);
        // Sets the master flag on the user's link to this post. It returns false when no link
        // exists, so the user must already hold the post.
        return this.updateByKey("updateMasterByPostCodeUserId", ht) > 0;
    }

    /**
     * Clears the master flag of the user's other positions; none to clear is still a success.
     */
    @Override
    public boolean updateUnMasterByPostCodeUserId(String notPostCode, String userId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("PostCode", notPostCode);
        ht.put("UserId", userId);
        ht.put("TenantId", tenantId);
        // This uses a different statement id from the method name and negates the post code.
        return this.updateByKey("updateUnMasterByUserIdNotPostCode", ht) >= 0;
    }

    @Override
    public List<UserInPosition> getListByUserId(String userId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("UserId", userId);
        ht.put("TenantId", tenantId);
        // Same "select" statement keyed by UserId instead, listing all the user's posts in the
        // tenant.
        return this.getList("select", ht);
    }

    @Override
    public boolean isExisUserByPostCode(String postCode, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("PostCode", postCode);
        ht.put("TenantId", tenantId);
        // True when any user holds the post within the tenant.
        return this.isExist("isExistUserByPostCode", ht);
    }

    @Override
    public boolean isExisUserByUserId(String userId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("UserId", userId);
        ht.put("TenantId", tenantId);
        return this.isExist("isExistUserByUserId", ht);
    }

    @Override
    public UserInPosition getModelInfoById(String userInPostionId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("Id", userInPostionId);
        // Only Id is passed, so the lookup is not scoped by tenant. It uses the plain "select"
        // statement.
        return this.getUnique("select", ht);
    }

    @Override
    public boolean deleteListByUserId(String userId, String tenantId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("UserId", userId);
        params.put("TenantId", tenantId);
        // Removes all of the user's links in the tenant. It returns false when the user had none.
        return this.deleteByKey("deleteByUserId", params) > 0;
    }

    @Override
    public boolean deleteByUserIdPostCode(String userId, String postCode, String tenantId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("UserId", userId);
        params.put("PostCode", postCode);
        params.put("TenantId", tenantId);
        // Removes the one link between this user and post. It returns false when it was absent.
        return this.deleteByKey("deleteByUserIdPostCode", params) > 0;
    }

    @Override
    public List<UserInPosition> getListByOrgIdUserId(String orgId, String userId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("OrgId", orgId);
        ht.put("UserId", userId);
        ht.put("TenantId", tenantId);
        // Adds OrgId to the "select" keys, limiting the user's posts to one organisation.
        return this.getList("select", ht);
    }

    public List<UserInPosition> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        // Queries table sys_UserInPosition with all columns. whereStr and strOrderBy are raw SQL.
        // recordCount and pagesCount are filled by the call.
        return MapperDbHelper.getListEntityByProPageQuery("sys_UserInPosition", "*", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, UserInPosition.class);
    }

    public String getNamespace() {
        // The mapper namespace is the model's fully qualified class name.
        return UserInPosition.class.getName();
    }
}
