/*
 * Integration tests against the running application for users, roles, menu resources and the
 * tables that link users to roles and orgs, and roles to resources and entities. Orgs, users and
 * roles mostly come from an AdminRows helper, and its tenant is reused here so all rows share one
 * tenant per test. Each test writes under that tenant, checks lookups, trees, pages and counts,
 * and then deletes by tenant or by id. The local helpers add menu resources and role-to-resource
 * grants.
 */
package com.mibenex.system.admin;

import static org.junit.jupiter.api.Assertions.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.process.org.api.integrate.iservice.IUserService;
import com.mibenex.system.Application;
import com.mibenex.system.admin.impl.api.*;
import com.mibenex.system.admin.impl.model.*;
import java.util.*;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/** Users, roles, menus and the role, org, resource and entity memberships. */
@SpringBootTest(classes = Application.class)
class UsersRolesTest {
    @Autowired IUsersService users;
    @Autowired IRolesService roles;
    @Autowired IResourceService resources;
    @Autowired IUserInRoleService userInRole;
    @Autowired IUserInOrgService userInOrg;
    @Autowired IRoleInResourceService roleInResource;
    @Autowired IRoleInEntityService roleInEntity;
    @Autowired IOrganizationService orgs;

    /**
     * A new AdminRows comes with each test instance; t is read from its tenant, so rows from the
     * helper and rows made here land in the same tenant.
     */
    final AdminRows rows = new AdminRows();
    final String t = rows.tenant;

    static String id() {
        return UUID.randomUUID().toString();
    }

    /**
     * Inserts an enabled or disabled menu whose icon is "fa-" plus its name, which the HTML check
     * looks for.
     */
    Resource menu(String name, String parentId, int order, boolean enabled) {
        Resource r = new Resource();
        r.setResourceId(id());
        r.setType("menu");
        r.setName(name);
        r.setParentId(parentId);
        r.setOrderNum(order);
        r.setMenuImg("fa-" + name);
        r.setEnabled(enabled);
        r.setTenantId(t);
        resources.insert(r);
        return r;
    }

    /**
     * Links a role to a resource with a resource type such as "menu" or "button"; no check is made
     * that the resource exists.
     */
    void grant(String roleId, String resourceId, String type) {
        RoleInResource g = new RoleInResource();
        g.setID(id());
        g.setRoleId(roleId);
        g.setResourceId(resourceId);
        g.setRresType(type);
        g.setTenantId(t);
        roleInResource.insert(g);
    }

    @Test
    void users() throws Exception {
        String o = rows.org("o1");
        // a is in org o with status 1; b has no org and status 0, which the enable checks below
        // expect to read as disabled.
        Users a = rows.user(o, 1, "p1"), b = rows.user(null, 0, "p1");
        assertTrue(users.isExistByUserName(a.getUserName(), t));
        assertTrue(users.isStatusEnableByUserId(a.getUserId()));
        assertFalse(users.isStatusEnableByUserName(b.getUserName(), t));
        assertTrue(users.isExistUser(a.getUserName(), a.getPassword(), 1, t));
        // An empty user name and a wrong password must both fail.
        assertFalse(users.isExistUser("", a.getPassword(), 1, t));
        assertFalse(users.isExistUser(a.getUserName(), "bad", 1, t));
        assertEquals(1, users.updatePwd("p2", a.getUserId()));
        assertTrue(users.isExistUserByUserId(a.getUserId(), "p2", 1));
        // Once b is enabled, both users count as enabled.
        users.updateStatus(1, b.getUserId());
        assertEquals(2, users.getAllEnableList(t).size());
        users.updateWeixinID(a.getUserName(), "wx" + t, t);
        assertEquals(a.getUserId(), users.getUserByWeixinID("wx" + t, t).getUserId());
        assertTrue(users.isExistUserByEmployeeId("e-" + b.getUserName(), t));
        assertEquals(b.getUserId(), users.getUserByEmployeeId("e-" + b.getUserName(), t).getUserId());
        assertEquals("o1", users.getUserMasterOrgByUserId(a.getUserId()).getOrgName());
        // b has no org membership, so no master org is found.
        assertNull(users.getUserMasterOrgByUserId(b.getUserId()));
        MyInteger rc = new MyInteger(), pc = new MyInteger();
        // The expected count is 1, so b, who has no org, is missing from this joined list, while
        // the plain-table page two lines down returns both users.
        List<Users> page = users.getListByPage("u.TenantId='" + t + "'", "u.UserName", 1, 10, rc, pc, 1);
        assertEquals(1, rc.getValue());
        assertEquals("full o1", page.get(0).getOrgFullName());
        assertEquals(2, users.getOnlyUserListByPage("TenantId='" + t + "'", "UserName", 1, 10, rc, pc, 1).size());
        // Users go first; memberships and orgs are then removed by tenant as well.
        assertTrue(users.deleteByTenantId(t));
        assertNull(users.getUserByUserName(a.getUserName(), t));
        userInOrg.deleteByTenantId(t);
        orgs.deleteByTenantId(t);
    }

    @Test
    void roleTree() {
        // Arguments are code, parent id and type: top sits under "Root" with type A, and sub sits
        // under top with type B.
        Roles top = rows.role("r1" + t, "Root", "A"), sub = rows.role("r2" + t, top.getRoleId(), "B");
        assertTrue(roles.isExistRoleName(t, top.getRoleName()));
        assertTrue(roles.isExistRoleCode(t, sub.getRoleCode()));
        assertFalse(roles.isExistRoleId(t, id()));
        assertEquals(sub.getRoleId(), roles.getModelByRoleName(t, sub.getRoleName()).getRoleId());
        assertEquals(sub.getRoleId(), roles.getRolesByParentId(top.getRoleId(), t).get(0).getRoleId());
        assertEquals(1, roles.getListByRoleType(t, "B").size());
        // The first data node is expected to have id "Root", with top as its child and sub nested
        // under top.
        JSONArray tree = JSON.parseObject(roles.getJsonNodes(t, true)).getJSONArray("data");
        JSONObject root = tree.getJSONObject(0);
        assertEquals("Root", root.getString("id"));
        JSONObject r1 = root.getJSONArray("children").getJSONObject(0);
        assertEquals(top.getRoleId(), r1.getString("id"));
        assertEquals(sub.getRoleName(), r1.getJSONArray("children").getJSONObject(0).getString("text"));
        // Filtering by type B leaves only sub as a node.
        JSONArray onlyB = JSON.parseObject(roles.getJsonNodes(t, "B", false)).getJSONArray("data");
        assertEquals(1, onlyB.size());
        assertEquals(1, roles.deleteByRoleId(sub.getRoleId(), t));
        assertTrue(roles.deleteByTenantId(t));
        assertTrue(roles.getRolesByTenantId(t).isEmpty());
    }

    @Test
    void menus() throws Exception {
        // The user ids passed to role() after the type are expected to become its members, which
        // the menu lookups by user depend on.
        Users u = rows.user(null, 1, "p1");
        Roles r = rows.role("m" + t, "Root", "A", u.getUserId());
        // getRootMenus takes no tenant, so m1 gets a large negative order to sort ahead of other
        // root menus; seconds mod 1,000,000,000 keeps the value between -1,000,000,000 and
        // -1,999,999,999, above Integer.MIN_VALUE, and off's order - 1 stays in range too.
        int order = -1000000000 - (int) (System.currentTimeMillis() / 1000 % 1000000000);
        Resource m1 = menu("m1", "Root", order, true), m2 = menu("m2", m1.getResourceId(), 1, true),
                m3 = menu("m3", m2.getResourceId(), 2, true), off = menu("off", "Root", order - 1, false);
        // Only m1 to m3 are granted; off is neither enabled nor granted.
        for (Resource m : new Resource[] {m1, m2, m3})
            grant(r.getRoleId(), m.getResourceId(), "menu");
        StringBuilder first = new StringBuilder();
        // off has an even lower order but is disabled, and first is still expected to hold m1's
        // id.
        String html = resources.getRootMenus(1, first);
        assertTrue(html.startsWith("<ul class=\"nav\"><li>") && html.contains("<h2>m1</h2>") && html.contains("fa-m1"));
        assertEquals(m1.getResourceId(), first.toString());
        StringBuilder all = new StringBuilder();
        // all receives a flat array of the three granted menus, while the returned tree has one
        // top node, m1, with m2 and then m3 nested under it.
        JSONArray tree = JSON.parseArray(resources.getCurrentUserSystemMenuJson("Root", t, u.getUserId(), false, false, all));
        assertEquals(3, JSON.parseArray(all.toString()).size());
        JSONObject n1 = tree.getJSONObject(0);
        assertEquals(1, tree.size());
        assertEquals("m3", n1.getJSONArray("children").getJSONObject(0).getJSONArray("children").getJSONObject(0).getString("text"));
        // With the last flag set to true, the result is expected to have no nested children.
        assertFalse(resources.getCurrentUserSystemMenuJson("Root", t, u.getUserId(), false, true).contains("children"));
        assertEquals("【m1】【m2】【m3】", resources.getUserResouceNamesTxt(t, u.getUserId()));
        String checked = resources.getJsonNodesAndCheckedTargetResource(t, Arrays.asList(m2.getResourceId()));
        // Counting the pieces between "checked":true markers shows that exactly one node, m2, is
        // checked.
        assertEquals(1, checked.split("\"checked\":true").length - 1);
        resources.updateIsActive(m3.getResourceId(), false);
        // Once m3 is deactivated, two of the user's menus remain enabled.
        assertEquals(2, resources.getEnabledListByUserId(t, u.getUserId()).size());
        // Removing m1 with its subtree deletes m1, m2 and m3, which makes 3.
        assertEquals(3, resources.deleteAndSubs(m1.getResourceId()));
        // The comma list holds off and an unknown id; only off exists, so 1 row is deleted.
        assertEquals(1, resources.deleteByListAndSubs(off.getResourceId() + "," + id()));
        assertTrue(resources.getListByTenantId(t, -1, -1).isEmpty());
    }

    @Test
    void userInRoleAndOrg() throws Exception {
        String o1 = rows.org("o1"), o2 = rows.org("o2");
        // u and v are both in o1 with status 1; r1 gets both as members and r2 gets only u.
        Users u = rows.user(o1, 1, "p1"), v = rows.user(o1, 1, "p1");
        Roles r1 = rows.role("x" + t, "Root", "A", u.getUserId(), v.getUserId()), r2 = rows.role("y" + t, "Root", "A", u.getUserId());
        // The arguments are role id, then user id; v is not in r2, so null is expected.
        assertNotNull(userInRole.getModelById(r2.getRoleId(), u.getUserId(), t));
        assertNull(userInRole.getModelById(r2.getRoleId(), v.getUserId(), t));
        assertEquals(2, userInRole.getRoleListByUserId(u.getUserId(), t).size());
        assertEquals(2, userInRole.getUserListByRoleId(r1.getRoleId(), t).size());
        assertEquals(2, users.getUserListByRoleId(r1.getRoleId(), t).size());
        assertEquals(new HashSet<>(Arrays.asList(r1.getRoleName(), r2.getRoleName())), new HashSet<>(users.getListRoleNamesByUserId(u.getUserId())));
        MyInteger rc = new MyInteger(), pc = new MyInteger();
        // There are three memberships (u-r1, v-r1, u-r2), and both users are in o1, so the first
        // row's org full name is "full o1".
        List<UserInRole> page = userInRole.getListByPage("ur.TenantId='" + t + "'", "u.UserName", 1, 10, rc, pc, 1);
        assertEquals(3, rc.getValue());
        assertEquals("full o1", page.get(0).getOrgFullName());
        assertEquals(1, userInRole.deleteListByUserIdRoleId(u.getUserId(), r2.getRoleId(), t));
        // Once u-r2 is gone, the comma list of both roles deletes the remaining u-r1 and v-r1.
        assertEquals(2, userInRole.deleteByRoleIdList(r1.getRoleId() + "," + r2.getRoleId(), t));

        // u joins o2 as non-master; the two updates below make o2 master and clear the flag on u's
        // other orgs, so o1 reads 0.
        rows.inOrg(u.getUserId(), o2, 0);
        assertTrue(userInOrg.isExistOrgIdUserId(o2, u.getUserId(), t));
        assertTrue(userInOrg.isExistMasterOrgByUserId(v.getUserId(), t));
        assertTrue(userInOrg.updateMasterByOrgIdUserId(o2, u.getUserId(), t));
        assertTrue(userInOrg.updateUnMasterByUserIdNotOrgId(o2, u.getUserId(), t));
        assertEquals(0, userInOrg.getModelByOrgIdUserId(o1, u.getUserId(), t).getIsMaster());
        assertEquals("o2", users.getUserMasterOrgByUserId(u.getUserId()).getOrgName());
        // The same users bean is also cast to IUserService; the lookup returns the user for a
        // member org and null for an unknown org.
        assertEquals(o1, ((IUserService) users).getUserByIdOrgId(u.getUserId(), o1).getOrgId());
        assertNull(((IUserService) users).getUserByIdOrgId(u.getUserId(), id()));
        assertEquals(2, userInOrg.getListByUserIdTenantId(u.getUserId(), t).size());
        assertTrue(userInOrg.deleteByUserIdOrgIdTenantId(u.getUserId(), o1, t));
        // Once u's o1 row is gone, o2 holds only u, because v is only in o1.
        assertEquals(1, userInOrg.getListByOrgId(o2, t).size());
        assertTrue(userInOrg.deleteByTenantId(t));
        users.deleteByTenantId(t);
        orgs.deleteByTenantId(t);
        roles.deleteByTenantId(t);
    }

    @Test
    void roleGrants() {
        Roles r = rows.role("g" + t, "Root", "A"), s = rows.role("h" + t, "Root", "A");
        String res1 = id(), res2 = id(), e1 = id(), e2 = id(), e3 = id();
        grant(r.getRoleId(), res1, "menu");
        grant(r.getRoleId(), res2, "button");
        grant(s.getRoleId(), res1, "menu");
        // The ids come back as one comma-separated string, so they are compared as a set.
        assertEquals(new HashSet<>(Arrays.asList(res1, res2)), new HashSet<>(Arrays.asList(roleInResource.getRoleInResource(r.getRoleId(), t).split(","))));
        assertEquals(res2, roleInResource.getRoleInResourceByRresType(r.getRoleId(), "button", t));
        // An unknown role yields an empty string, not null.
        assertEquals("", roleInResource.getRoleInResource(id(), t));
        // The role ids are passed as a comma list; together the two roles hold three grants.
        assertEquals(3, roleInResource.getListByInRoleIds(r.getRoleId() + "," + s.getRoleId(), t).size());
        assertNotNull(roleInResource.getModelByRoleIdResourceId(s.getRoleId(), res1, t));
        assertEquals(1, roleInResource.delete(r.getRoleId(), res2, t));
        // Once r's button grant is gone, deleting by both role ids removes the two remaining menu
        // grants.
        assertEquals(2, roleInResource.deleteByList(Arrays.asList(r.getRoleId(), s.getRoleId()), t));

        // This local array hides the rows field inside this method.
        String[][] rows = {{r.getRoleId(), e1, "form"}, {s.getRoleId(), e2, "form"}, {r.getRoleId(), e3, "report"}};
        for (String[] row : rows) {
            RoleInEntity g = new RoleInEntity();
            g.setRoleId(row[0]);
            g.setEntityId(row[1]);
            g.setEntityType(row[2]);
            roleInEntity.insert(g);
        }
        // Only the "form" rows count: e1 from r and e2 from s are expected, and e3 (report) is
        // not; an empty role list gives an empty result.
        assertEquals(new HashSet<>(Arrays.asList(e1, e2)), new HashSet<>(roleInEntity.getRoleIdsInEntity(Arrays.asList(r.getRoleId(), s.getRoleId()), "form")));
        assertTrue(roleInEntity.getRoleIdsInEntity(new ArrayList<>(), "form").isEmpty());
        assertEquals(e3, roleInEntity.getRoleInEntity(r.getRoleId(), "report").get(0).getEntityId());
        assertEquals(1, roleInEntity.delete(r.getRoleId(), e1, "form"));
        // The row is already gone, so the repeated delete affects 0 rows.
        assertEquals(0, roleInEntity.delete(r.getRoleId(), e1, "form"));
        roleInEntity.delete(s.getRoleId(), e2, "form");
        roleInEntity.delete(r.getRoleId(), e3, "report");
        roles.deleteByTenantId(t);
    }
}
