/*
 * Test helper that creates tenants, organizations, users, roles and resources through the
 * program's services. Every row except tenantors carries the tenant id held by this object, so
 * drop can remove them all by tenant. Roles and resources are linked to users and roles as they
 * are created, which gives the login and resource lookups a small, known graph.
 */
package com.mibenex.system.admin;

import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.admin.impl.api.*;
import com.mibenex.system.admin.impl.model.*;
import com.mibenex.system.admin.login.AuthenticateHelper;
import com.mibenex.system.security.impl.iservices.ITenantorService;
import com.mibenex.system.security.impl.model.Tenantor;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/** Rows of one fresh tenant, made through the program's services. */
final class AdminRows {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    static final long DAY = 86400000L;
    /**
     * Each AdminRows instance gets its own tenant id, so tests that each make one do not see each
     * other's rows.
     */
    final String tenant = id();
    /**
     * Tenantor rows are not deleted by tenant id, so their own ids are kept here for drop.
     */
    private final List<String> tenantIds = new ArrayList<>();

    static String id() {
        // Returns "t2" plus the first 16 hex digits of a dashless UUID: 18 characters in all.
        return "t2" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    static <T> T bean(Class<T> type) {
        return AppUtil.getBean(type);
    }

    /**
     * Returns the code, which the login calls take as the tenant. The end time is endOffset
     * milliseconds from now, so a negative offset gives a tenant that has already ended.
     */
    String tenantor(String code, boolean enabled, long endOffset) {
        Tenantor t = new Tenantor();
        t.setId(id());
        t.setTenantCode(code);
        t.setTenantName(code);
        t.setIsEnabled(enabled);
        t.setEndTime(new Date(System.currentTimeMillis() + endOffset));
        bean(ITenantorService.class).insert(t);
        tenantIds.add(t.getId());
        return code;
    }

    String org(String name) {
        Organization o = new Organization();
        o.setOrgId(id());
        o.setOrgName(name);
        o.setOrgFullName("full " + name);
        o.setTenantId(tenant);
        bean(IOrganizationService.class).insert(o);
        return o.getOrgId();
    }

    Users user(String orgId, int status, String pwd) throws Exception {
        Users u = new Users();
        u.setUserId(id());
        u.setUserName("acc" + u.getUserId());
        u.setRealName("Real " + u.getUserId());
        u.setEmployeeId("e-" + u.getUserName());
        u.setOrgId(orgId);
        // The password is stored as getEncryptPassword(pwd, userId), so the same pwd gives a
        // different stored value for each user.
        u.setPassword(AuthenticateHelper.getEncryptPassword(pwd, u.getUserId()));
        u.setStatus(status);
        u.setEndTime(new Date(System.currentTimeMillis() + DAY));
        u.setTenantId(tenant);
        bean(IUsersService.class).insert(u);
        // A user given an org also gets a master membership in it (IsMaster 1).
        if (orgId != null)
            inOrg(u.getUserId(), orgId, 1);
        return u;
    }

    void inOrg(String userId, String orgId, int master) {
        UserInOrg uo = new UserInOrg();
        uo.setId(id());
        uo.setUserId(userId);
        uo.setOrgId(orgId);
        uo.setIsMaster(master);
        uo.setTenantId(tenant);
        bean(IUserInOrgService.class).insert(uo);
    }

    Roles role(String name, String parentId, String type, String... userIds) {
        Roles r = new Roles();
        r.setRoleId(id());
        // RoleId and Id get the same value.
        r.setId(r.getRoleId());
        r.setRoleName(name);
        r.setRoleCode(name);
        r.setParentId(parentId);
        r.setRoleType(type);
        r.setTenantId(tenant);
        bean(IRolesService.class).insert(r);
        // Links each given user to the new role through its own UserInRole row.
        for (String userId : userIds) {
            UserInRole ur = new UserInRole();
            ur.setId(id());
            ur.setRoleId(r.getRoleId());
            ur.setUserId(userId);
            ur.setTenantId(tenant);
            bean(IUserInRoleService.class).insert(ur);
        }
        return r;
    }

    String resource(String name, boolean enabled, String... roleIds) {
        Resource res = new Resource();
        res.setResourceId(id());
        res.setId(res.getResourceId());
        res.setName(name);
        res.setEnabled(enabled);
        res.setTenantId(tenant);
        bean(IResourceService.class).insert(res);
        // Links each given role to the new resource through its own RoleInResource row.
        for (String roleId : roleIds) {
            RoleInResource rr = new RoleInResource();
            rr.setID(id());
            rr.setRoleId(roleId);
            rr.setResourceId(res.getResourceId());
            rr.setTenantId(tenant);
            bean(IRoleInResourceService.class).insert(rr);
        }
        return res.getResourceId();
    }

    void drop() {
        bean(IUsersService.class).deleteByTenantId(tenant);
        bean(IUserInOrgService.class).deleteByTenantId(tenant);
        bean(IOrganizationService.class).deleteByTenantId(tenant);
        bean(IRolesService.class).deleteByTenantId(tenant);
        bean(IUserInRoleService.class).deleteByTenantId(tenant);
        bean(IResourceService.class).deleteByTenantId(tenant);
        bean(IRoleInResourceService.class).deleteByTenantId(tenant);
        // Tenantors are deleted by their tracked ids through a cast to MyBatisImpl, which has
        // deleteByList; the call is skipped when none were made.
        if (!tenantIds.isEmpty())
            ((MyBatisImpl<String, Tenantor>) bean(ITenantorService.class)).deleteByList(tenantIds);
    }
}
