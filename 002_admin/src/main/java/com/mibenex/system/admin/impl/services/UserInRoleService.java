/*
 * Maintains user-to-role links per tenant and also answers the workflow side through
 * IUserGroupService. The link methods build parameter maps for MyBatisImpl statements;
 * select_Roles and select_Users return Roles and Users rather than links. The group methods fetch
 * the IUsersService bean from AppUtil on each call and resolve the user. They load that user's
 * roles with getRoleListByUserId and reshape them into WfRoles objects or into a map from the role
 * group type to role codes. A user who is not found gets empty results.
 */
package com.mibenex.system.admin.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.process.org.api.enums.GroupType;
import com.mibenex.process.org.api.integrate.iservice.IUserGroupService;
import com.mibenex.process.org.integrate.impl.models.WfRoles;
import com.mibenex.system.admin.impl.api.IUserInRoleService;
import com.mibenex.system.admin.impl.api.IUsersService;
import com.mibenex.system.admin.impl.model.Roles;
import com.mibenex.system.admin.impl.model.UserInRole;
import com.mibenex.system.admin.impl.model.Users;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("userInRoleService")
public class UserInRoleService extends MyBatisImpl<String, UserInRole> implements IUserInRoleService, IUserGroupService {


    /**
     * Converts the id string with stringsToSinglequoteString; the List overload feeds the same
     * deleteByRoleIdList statement through list2StringAndSinglequote.
     */
    @Override
    public int deleteByRoleIdList(String listStringID, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("listStringID", CollectionUtil.stringsToSinglequoteString(listStringID));
        ht.put("TenantId", tenantId);
        return this.deleteByKey("deleteByRoleIdList", ht);
    }

    @Override
    public boolean deleteByTenantId(String tenantId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("TenantId", tenantId);
        return this.deleteByKey("deleteByTenantId", params) > 0;
    }

    @Override
    public int deleteByRoleIdList(List<String> listStringID, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("listStringID", CollectionUtil.list2StringAndSinglequote(listStringID));
        ht.put("TenantId", tenantId);
        return this.deleteByKey("deleteByRoleIdList", ht);
    }

    /**
     * The converted user ids travel under the key UserIdList, not listStringID.
     */
    @Override
    public int deleteUserInRolesByUserIdList(String userIds, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("UserIdList", CollectionUtil.stringsToSinglequoteString(userIds));
        ht.put("TenantId", tenantId);
        return this.deleteByKey("deleteUserInRolesByUserIdList", ht);
    }

    @Override
    public int deleteListByUserId(String userId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("UserId", userId);
        ht.put("TenantId", tenantId);
        return this.deleteByKey("deleteUserInRolesByUserId", ht);
    }

    @Override
    public int deleteListByRoleId(String sRoleId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("RoleId", sRoleId);
        ht.put("TenantId", tenantId);
        return this.deleteByKey("deleteByRoleId", ht);
    }

    /**
     * Both RoleId and UserId go into the map, so only that user's link to that role is in scope,
     * not all of the role's links.
     */
    @Override
    public int deleteListByUserIdRoleId(String userId, String sRoleId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("RoleId", sRoleId);
        ht.put("UserId", userId);
        ht.put("TenantId", tenantId);
        return this.deleteByKey("deleteByRoleIdAndUserId", ht);
    }

    @Override
    public UserInRole getModelById(String sRoleId, String userId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("RoleId", sRoleId);
        ht.put("UserId", userId);
        ht.put("TenantId", tenantId);

        return this.getUnique("select", ht);
    }

    @Override
    public List<UserInRole> getListByRoleId(String sRoleId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("RoleId", sRoleId);
        ht.put("TenantId", tenantId);
        return this.getList("select", ht);
    }

    @Override
    public List<UserInRole> getListByUserId(String userId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("UserId", userId);
        ht.put("TenantId", tenantId);
        return this.getList("select", ht);
    }

    /**
     * Runs select_Roles through getEntityList, so the rows come back as Roles rather than links.
     * getRoleListByUser and all group methods rely on it.
     */
    @Override
    public List<Roles> getRoleListByUserId(String userId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("UserId", userId);
        ht.put("TenantId", tenantId);
        return this.getEntityList("select_Roles", ht);
    }

    /**
     * Counterpart that returns the Users linked to the role.
     */
    @Override
    public List<Users> getUserListByRoleId(String sRoleId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("RoleId", sRoleId);
        ht.put("TenantId", tenantId);
        return this.getEntityList("select_Users", ht);
    }


    public List<UserInRole> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        // Each join also matches tenantId, and the organization is reached through the user's
        // OrgId. The inner joins drop links whose role, user or organization row is absent.
        String tableList = " sys_UserInRole ur INNER JOIN sys_Roless r ON ur.RoleId = r.RoleId and ur.tenantId=r.tenantId INNER JOIN  sys_users u ON ur.UserId=u.UserId and ur.tenantId=u.tenantId inner join sys_Organization org on u.OrgId=org.OrgId and u.tenantId=org.tenantId ";
        String fileds = "  ur.*,r.RoleName,u.UserName,u.RealName,org.OrgFullName ";
        return MapperDbHelper.getListEntityByProPageQuery(tableList, fileds, strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, UserInRole.class);

    }


    public String getNamespace() {
        return UserInRole.class.getName();
    }

    /**
     * Only the group type role is known; any other type has no groups.
     */
    @Override
    public List<WfRoles> getGroupListByUserId(String userId, String groupType) {
        List<WfRoles> list = new ArrayList<WfRoles>();
        // A null groupType also fails the equals check and returns the empty list.
        if (!GroupType.role.toString().equals(groupType))
            return list;
        // The user is found by id alone; the tenant for the role query comes from the found user.
        for (Roles role : getRoleListByUser(AppUtil.getBean(IUsersService.class).getUserByUserId(userId))) {
            // Only the role id is copied into each WfRoles.
            WfRoles wfRole = new WfRoles();
            wfRole.setRoleId(role.getRoleId());
            list.add(wfRole);
        }
        return list;
    }

    @Override
    public Map<String, List<String>> getGroupCodesByUserId(String userId) {
        return getGroupCodes(AppUtil.getBean(IUsersService.class).getUserByUserId(userId));
    }

    /**
     * The arguments are swapped: getUserByUserName receives the account first and the tenantId
     * second.
     */
    @Override
    public Map<String, List<String>> getGroupCodesByAccount(String tenantId, String account) {
        return getGroupCodes(AppUtil.getBean(IUsersService.class).getUserByUserName(account, tenantId));
    }

    /**
     * {"role": the user's role codes}, a new mutable map; empty when the user has no role.
     */
    private Map<String, List<String>> getGroupCodes(Users user) {
        List<String> codes = new ArrayList<String>();
        // Role codes are copied as they are, so a role whose code is null adds a null entry.
        for (Roles role : getRoleListByUser(user))
            codes.add(role.getRoleCode());
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        if (!codes.isEmpty())
            map.put(GroupType.role.toString(), codes);
        return map;
    }

    private List<Roles> getRoleListByUser(Users user) {
        // A user who was not found gets a fresh empty list and no query runs, so getUserId is
        // never called on null.
        return user == null ? new ArrayList<Roles>() : getRoleListByUserId(user.getUserId(), user.getTenantId());
    }
}
