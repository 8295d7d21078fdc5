/*
 * Seeds authorization rows in one random tenant and checks the lookups over them. user() links an
 * account to a role. One grant overload writes a definition with its source and member rows; the
 * other writes a single public-author row. The first test asks AuthorizeUtil and PublicAuthorUtil
 * which entity keys a user reaches, directly or through its role, and which it does not. The
 * second checks the org engine bean, a user's group codes and the tree JSON built from a flat
 * group list.
 */
package com.mibenex.system.security;

import static org.junit.jupiter.api.Assertions.*;

import com.alibaba.fastjson.JSONObject;
import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.process.org.api.icontext.IOrgEngine;
import com.mibenex.process.org.api.integrate.imodel.IGroup;
import com.mibenex.system.Application;
import com.mibenex.system.admin.impl.api.*;
import com.mibenex.system.admin.impl.model.*;
import com.mibenex.system.security.enums.AuthorizeType;
import com.mibenex.system.security.factory.OrgEngineFactory;
import com.mibenex.system.security.impl.iservices.*;
import com.mibenex.system.security.impl.model.*;
import com.mibenex.system.security.utils.AuthorizeUtil;
import com.mibenex.system.security.utils.PublicAuthorUtil;
import java.util.*;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/** Entity keys granted to a user, the user's roles or other members, through the org engine. */
@SpringBootTest(classes = Application.class)
class AuthorizeTest {
    @Autowired
    IUsersService users;
    @Autowired
    IRolesService roles;
    @Autowired
    IUserInRoleService userInRoles;
    @Autowired
    IAuthorizeDefService defs;
    @Autowired
    IAuthorizeSourceService sources;
    @Autowired
    IAuthorizeUserService members;
    @Autowired
    IPublicAuthorService publics;
    /**
     * JUnit makes a new instance per test method, so each test draws its own suffix and with it a
     * separate tenant, account, user id and role code.
     */
    final String u = UUID.randomUUID().toString().substring(0, 8), tenant = "tn" + u, account = "acc" + u, userId = "u" + u, role = "RC" + u;

    /**
     * The component names match IGroup's getters, so the generated record accessors implement the
     * interface directly.
     */
    record Group(String getGroupId, String getParentId, String getGroupName, int getGroupOrderNo, String getGroupCode,
                 String getGroupFullCode) implements IGroup {
    }

    /**
     * Role-based grants reach the account only through this chain: a user with status 1, a role
     * with code role, and the UserInRole row joining them, all in the test tenant.
     */
    void user() {
        Users user = new Users();
        user.setUserId(userId);
        user.setUserName(account);
        user.setStatus(1);
        user.setTenantId(tenant);
        users.insert(user);
        Roles r = new Roles();
        r.setRoleId("r" + u);
        r.setRoleCode(role);
        r.setRoleName("Role " + u);
        r.setTenantId(tenant);
        roles.insert(r);
        UserInRole ur = new UserInRole();
        ur.setId("ur" + u);
        ur.setRoleId(r.getRoleId());
        ur.setUserId(userId);
        ur.setTenantId(tenant);
        userInRoles.insert(ur);
    }

    /**
     * A grant spans three rows that share one generated AuthorizeId. The definition holds the
     * type, the source holds the entity key, and the member row holds the power type ("user" or
     * "role") with its key. That key is the account for users and the role code for roles.
     */
    void grant(AuthorizeType type, String entityKey, String powerType, String memberKey) {
        AuthorizeDef d = new AuthorizeDef();
        d.setAuthorizeId(UUID.randomUUID().toString());
        d.setAuthorizeType(type.getValue());
        d.setTenantId(tenant);
        defs.insert(d);
        AuthorizeSource s = new AuthorizeSource();
        s.setAuthorizeSourceId(UUID.randomUUID().toString());
        s.setAuthorizeId(d.getAuthorizeId());
        s.setEntityKey(entityKey);
        s.setTenantId(tenant);
        sources.insert(s);
        AuthorizeUser m = new AuthorizeUser();
        m.setAuthorizeUserId(UUID.randomUUID().toString());
        m.setAuthorizeId(d.getAuthorizeId());
        m.setPowerType(powerType);
        m.setMemberKey(memberKey);
        m.setTenantId(tenant);
        members.insert(m);
    }

    /**
     * A public grant is one row with type, entity key, power type and member key; here user grants
     * are keyed by user id, not by account.
     */
    void grant(String type, String entityKey, String powerType, String memberKey) {
        PublicAuthor p = new PublicAuthor();
        p.setPublicAuthorId(UUID.randomUUID().toString());
        p.setAuthorizeType(type);
        p.setEntityKey(entityKey);
        p.setPowerType(powerType);
        p.setMemberKey(memberKey);
        p.setTenantId(tenant);
        publics.insert(p);
    }

    /**
     * The lookups are not asserted to return any order, so a copy is sorted in natural order (null
     * comparator) before comparing.
     */
    static List<String> sorted(List<String> l) {
        List<String> s = new ArrayList<>(l);
        s.sort(null);
        return s;
    }

    @Test
    void entityKeysOfAUserAndItsRoles() {
        user();
        grant(AuthorizeType.FormApp, "E1", "user", account);
        grant(AuthorizeType.FormApp, "E2", "role", role);
        grant(AuthorizeType.FormApp, "E3", "user", "someone" + u);
        grant(AuthorizeType.ProcessApp, "E4", "user", account);
        // E1 comes from the direct grant and E2 through the role. E3 belongs to another member and
        // E4 has a different type, so both are excluded.
        assertEquals(List.of("E1", "E2"), sorted(AuthorizeUtil.getListAuthorizeSourceEntityKey(tenant, AuthorizeType.FormApp, account)));
        // The "not access" lookup gives keys of this type granted only to others, here E3.
        assertEquals(List.of("E3"), AuthorizeUtil.getNotAccessListAuthorizeSourceEntityKeyXX(tenant, AuthorizeType.FormApp, account));
        assertEquals(List.of("E4"), AuthorizeUtil.getListAuthorizeSourceEntityKey(tenant, AuthorizeType.ProcessApp, account));
        // The map lists member keys per power type. A key containing a single quote is passed
        // along, and the lookup still returns only E2.
        assertEquals("E2", AuthorizeUtil.getAuthorizeSourceByPowerTypeDic(tenant, AuthorizeType.FormApp, Map.of("role", List.of(role, "x'y")))
                .get(0).getEntityKey());
        // An account with no grants and no roles reaches nothing, so every FormApp key in the
        // tenant counts as not accessible.
        assertEquals(List.of(), AuthorizeUtil.getListAuthorizeSourceEntityKey(tenant, AuthorizeType.FormApp, "nobody" + u));
        assertEquals(List.of("E1", "E2", "E3"), sorted(AuthorizeUtil.getNotAccessListAuthorizeSourceEntityKeyXX(tenant, AuthorizeType.FormApp, "nobody" + u)));
        assertEquals(List.of(), AuthorizeUtil.getNotAccessListAuthorizeSourceEntityKeyXX(tenant, AuthorizeType.WorkflowDef, account));

        grant("vote", "V1", "user", userId);
        grant("vote", "V2", "role", role);
        grant("vote", "V3", "user", "someone" + u);
        grant("notice", "N1", "user", userId);
        // V1 comes through the user id and V2 through the role; V3 is someone else's and N1 has
        // type "notice".
        assertEquals(List.of("V1", "V2"), sorted(PublicAuthorUtil.getEntityKeyListByUserId(tenant, "vote", userId)));
        assertEquals(List.of("N1"), PublicAuthorUtil.getEntityKeyListByPowerTypeDic(tenant, "notice", Map.of("user", List.of(userId))));
    }

    @Test
    void orgEngineAndGroupTree() {
        user();
        IOrgEngine engine = OrgEngineFactory.getOrgEngine();
        // The factory is expected to return the very Spring bean named orgEngineImpl.
        assertSame(AppUtil.getBean("orgEngineImpl"), engine);
        // Group codes are keyed by kind; the user's single role code sits under "role", found
        // either by user id or by tenant plus account.
        assertEquals(Map.of("role", List.of(role)), engine.getUserGroupService().getGroupCodesByUserId(userId));
        assertEquals(Map.of("role", List.of(role)), engine.getUserGroupService().getGroupCodesByAccount(tenant, account));
        // The flat list is out of order: g2 sits under g1, while g1 and g3 hang from the parent id
        // "Root".
        List<IGroup> groups = List.of(new Group("g2", "g1", "Sales", 2, "S", "HQ.S"), new Group("g1", "Root", "Head", 1, "HQ", "HQ"),
                new Group("g3", "Root", "Plant", 0, "P", "P"));
        // With true, all groups are wrapped in one node with id "Root". Its children are expected
        // in order-number order, g3 (0) before g1 (1), even though g1 comes first in the input.
        JSONObject root = JSONObject.parseObject(OrgEngineFactory.convertOrgListToTreeJson(groups, true)).getJSONArray("data").getJSONObject(0);
        assertEquals("Root", root.getString("id"));
        JSONObject head = root.getJSONArray("children").getJSONObject(1);
        assertEquals("g3", root.getJSONArray("children").getJSONObject(0).getString("id"));
        // A node with children is marked "open".
        assertEquals(List.of("g1", "Head", "open"), List.of(head.getString("id"), head.getString("text"), head.getString("state")));
        JSONObject sales = head.getJSONArray("children").getJSONObject(0);
        // The attributes carry the group's fields except its order number.
        assertEquals(JSONObject.parseObject("{groupCode:'S',groupId:'g2',groupName:'Sales',groupFullCode:'HQ.S',parentId:'g1'}"),
                sales.getJSONObject("attributes"));
        // With false there is no wrapper node, so data holds the two top-level groups.
        assertEquals(2, JSONObject.parseObject(OrgEngineFactory.convertOrgListToTreeJson(groups, false)).getJSONArray("data").size());
    }
}
