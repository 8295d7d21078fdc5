/*
 * Checks how AuthenticateHelper and LoginService turn a user's role links into resource lists and
 * name maps, using rows made by AdminRows and dropped after each test. It also checks the per-day
 * user cache and the password hash, and checks that the admin resource cache stays loaded until it
 * is cleared. Each test gets its own AdminRows, so tenant ids never collide.
 */
package com.mibenex.system.admin;

import static com.mibenex.system.admin.login.AuthenticateHelper.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mibenex.system.Application;
import com.mibenex.system.admin.cache.AdminCache;
import com.mibenex.system.admin.cache.AdminCacheService;
import com.mibenex.system.admin.entity.LoginUser;
import com.mibenex.system.admin.impl.model.Resource;
import com.mibenex.system.admin.impl.model.Roles;
import com.mibenex.system.admin.impl.model.Users;
import com.mibenex.system.admin.login.LoginService;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

/** A user's menu resources and roles, the authentication user cache and the admin resource cache. */
@SpringBootTest(classes = Application.class)
class AuthenticateTest {
    final AdminRows rows = new AdminRows();

    @AfterEach
    void drop() {
        rows.drop();
    }

    static Set<String> ids(List<Resource> list) {
        return list.stream().map(Resource::getResourceId).collect(Collectors.toSet());
    }

    @Test
    void userResourcesComeFromTheUsersRoles() throws Exception {
        String t = rows.tenant;
        String org = rows.org("Sales");
        Users u = rows.user(org, 1, "pw"), other = rows.user(org, 1, "pw");
        String uid = u.getUserId();
        // u holds Clerk and Boss; Idle has no users, and other has no roles.
        Roles clerk = rows.role("Clerk", "Root", "A", uid), boss = rows.role("Boss", "Root", "A", uid), idle = rows.role("Idle", "Root", "A");
        // A is reached through Clerk, B through both Boss and Clerk, C (disabled) through Boss,
        // and D only through Idle.
        String a = rows.resource("A", true, clerk.getRoleId());
        String b = rows.resource("B", true, boss.getRoleId(), clerk.getRoleId());
        String c = rows.resource("C", false, boss.getRoleId());
        String d = rows.resource("D", true, idle.getRoleId());
        // Looking up by user gives the resources of the user's roles, with disabled C included;
        // the enabled-only lookup drops C.
        assertEquals(Set.of(a, b, c), ids(getUserResourceListByUserId(t, uid)));
        assertEquals(Set.of(a, b), ids(getUserEnabledResourceListByUserId(t, uid)));
        // The test expects A, B and D, the tenant's enabled resources, whatever roles the user
        // holds.
        assertEquals(Set.of(a, b, d), ids(getUserResourceListByTenantId(t, uid)));
        assertEquals(Set.of(b, c), ids(getUserResourceListByRoleId(boss.getRoleId())));
        // Role ids are joined with a comma; the result is the union of Clerk's A and B and Idle's
        // D.
        assertEquals(Set.of(a, b, d), ids(getUserResourceListByInRoleIds(t, clerk.getRoleId() + "," + idle.getRoleId())));
        assertEquals(Set.of(a, b, c), ids(getOrgEngineImplResourceList(t, uid)));
        assertTrue(getUserResourceListByUserId(t, other.getUserId()).isEmpty());
        assertEquals(Set.of("Clerk", "Boss"), Set.copyOf(getListRoleNamesByUserId(uid)));
        assertEquals(Set.of(clerk.getRoleId(), boss.getRoleId()),
                getListRoleByUserId(uid, t).stream().map(Roles::getRoleId).collect(Collectors.toSet()));

        // getUserResources maps resource id to resource name; an empty list gives null, not an
        // empty map.
        Map<String, String> names = LoginService.Default.getUserResources(LoginService.Default.getUserResourceListByUserId(t, uid));
        assertEquals(Map.of(a, "A", b, "B", c, "C"), names);
        assertNull(LoginService.Default.getUserResources(new ArrayList<>()));
        LoginUser lu = new LoginUser(u, names);
        // HasAllResources with no arguments is true, and HasAnyResources holds as soon as one id,
        // here C, is held.
        assertTrue(lu.HasAllResources(a, b) && lu.HasAllResources() && lu.HasAnyResources(d, c));
        // A LoginUser built without a resource map holds no resources.
        assertFalse(lu.HasAllResources(a, d) || lu.HasAnyResources(d) || new LoginUser(other).HasAnyResources(a));
    }

    @Test
    void userCacheKeepsTodaysEntries() throws Exception {
        Users u = new Users();
        u.setUserId(AdminRows.id());
        setUserCache(u);
        assertSame(u, getUserCache("token", u));
        // A key in the form UserCache_<date>_<userId> with an old date; clearExpiredUserCache
        // removes it while the entry made today by setUserCache stays.
        String stale = "UserCache_2000-01-01_" + u.getUserId();
        InsertCache(stale, new LoginUser(u));
        assertTrue(ContainsCache(stale));
        clearExpiredUserCache();
        assertFalse(ContainsCache(stale));
        assertSame(u, getUserCache(null, u));
        // removeUserCache drops today's entry for that user, after which the lookup returns null.
        removeUserCache(u.getUserId());
        assertNull(getUserCache(null, u));

        // The hash is 32 lowercase hex digits, the same for the same inputs, and it changes with
        // either the password or the user id.
        String h = getEncryptPassword("pw", "u1");
        assertTrue(h.matches("[0-9a-f]{32}"));
        assertEquals(h, getEncryptPassword("pw", "u1"));
        assertNotEquals(h, getEncryptPassword("pw", "u2"));
        assertNotEquals(h, getEncryptPassword("px", "u1"));
    }

    @Test
    void adminCacheHoldsEveryResource() {
        // Clearing first makes the next get load a fresh cache.
        AdminCacheService.ClearAdminCache();
        AdminCache first = AdminCacheService.getGlobalCache();
        String r = rows.resource("New", true);
        // The global cache is not reloaded when a resource is added; the same object comes back
        // without the new row.
        assertSame(first, AdminCacheService.getGlobalCache());
        assertFalse(ids(first.getResourcesAllList()).contains(r));
        // ClearAdminCache returns true, and the next get loads a cache that includes r.
        assertTrue(AdminCacheService.ClearAdminCache());
        assertTrue(ids(AdminCacheService.getGlobalCache().getResourcesAllList()).contains(r));
        AdminCache mine = new AdminCache();
        String key = AdminRows.id();
        // A cache set under its own key is returned as the same object for that key.
        AdminCacheService.setGlobalCache(key, mine);
        assertSame(mine, AdminCacheService.getGlobalCache(key));
    }
}
