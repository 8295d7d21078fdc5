/*
 * Runs form, org-engine and trusted logins against tenants and users made by AdminRows, with each
 * request bound to a mock session through Web. Results come back as LoginStatus values, and
 * successful org-engine logins fill map with tenant, user and org entries. LoginService instances
 * from listened send success and failure events to seen, so tests can check which events fired.
 * After each test the request is unbound and the tenant's rows are dropped.
 */
package com.mibenex.system.admin;

import static com.mibenex.system.admin.login.LoginStatus.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mibenex.process.org.api.icontext.ICurrentLoginUser;
import com.mibenex.process.org.api.integrate.imodel.IUser;
import com.mibenex.system.Application;
import com.mibenex.system.Web;
import com.mibenex.system.admin.impl.model.Users;
import com.mibenex.system.admin.login.LoginEventArgs;
import com.mibenex.system.admin.login.LoginService;
import com.mibenex.system.security.web.LoginContextHelper;
import com.mibenex.system.security.web.WebHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.util.ReflectionTestUtils;

/** Form, org-engine and trusted logins of users made through the services. */
@SpringBootTest(classes = Application.class)
class LoginTest {
    final AdminRows rows = new AdminRows();
    /**
     * Both success and failure events go to seen, so this list holds every event in the order it
     * fired.
     */
    final List<LoginEventArgs> events = new ArrayList<>();
    final Map<String, Object> map = new HashMap<>();
    /**
     * The same map and response are passed to every login call in a test.
     */
    final MockHttpServletResponse resp = new MockHttpServletResponse();

    void seen(LoginEventArgs e) {
        events.add(e);
    }

    @AfterEach
    void drop() {
        Web.clear();
        rows.drop();
    }

    LoginService listened() {
        LoginService svc = new LoginService();
        // The handlers are registered by object and method name, so seen must keep that name.
        svc.addLoginSuccessEvent(this, "seen");
        svc.addLoginFailureEvent(this, "seen");
        return svc;
    }

    @Test
    void formLoginChecksTheTenantThenTheLicence() throws Exception {
        // The three tenants are valid, disabled, and ended a day ago.
        String tenant = rows.tenantor(rows.tenant, true, AdminRows.DAY);
        String off = rows.tenantor(AdminRows.id(), false, AdminRows.DAY);
        String old = rows.tenantor(AdminRows.id(), true, -AdminRows.DAY);
        Users u = rows.user(rows.org("Sales"), 1, "pw");
        LoginService svc = listened();
        var req = Web.request(new MockHttpSession());
        // An unknown or disabled tenant gives TenantNotFound, and an ended one gives
        // TenantExpired.
        assertEquals(TenantNotFound, svc.login(AdminRows.id(), u.getUserName(), "pw", map, req, resp));
        assertEquals(TenantNotFound, svc.login(off, u.getUserName(), "pw", map, req, resp));
        assertEquals(TenantExpired, svc.login(old, u.getUserName(), "pw", map, req, resp));
        // Once the tenant checks pass, every call here returns Expired, even with an empty tenant
        // code or an unknown user.
        assertEquals(Expired, svc.login(tenant, u.getUserName(), "pw", map, req, resp));
        assertEquals(Expired, svc.login("", u.getUserName(), "pw", map, req, resp));
        assertEquals(Expired, svc.login(tenant, "nobody" + AdminRows.id(), "pw", map, req, resp));
        // None of these calls filled the map, fired an event or set a user.
        assertTrue(map.isEmpty());
        assertTrue(events.isEmpty());
        assertNull(svc.getUser());
        // An empty user name throws instead of returning a status.
        assertThrows(IllegalArgumentException.class, () -> svc.login(tenant, "", "pw", map, req, resp));
    }

    @Test
    void orgEngineLoginKeepsTheUserInTheSession() throws Exception {
        String tenant = rows.tenantor(rows.tenant, true, AdminRows.DAY);
        String sales = rows.org("Sales"), audit = rows.org("Audit");
        Users u = rows.user(sales, 1, "pw");
        // Audit is a second, non-master org of u; off has status 0.
        rows.inOrg(u.getUserId(), audit, 0);
        Users off = rows.user(sales, 0, "pw");
        // Reads LoginService's private static field nopassword by reflection; the account logins
        // below pass it as the password.
        String free = (String) ReflectionTestUtils.getField(LoginService.class, "nopassword");
        LoginService svc = LoginService.Default;
        assertFalse(AdminRows.bean(ICurrentLoginUser.class).getIsExistLogin());
        MockHttpSession session = new MockHttpSession();
        var req = Web.request(session);
        assertNull(WebHelper.getCurrentUser());
        // An empty org id picks the user's master org, Sales, as the map shows.
        assertEquals(Success, svc.orgEngineSimulatedLoginByUserId(tenant, u.getUserId(), "", map, req, resp));
        assertEquals(Map.of("tenantId", tenant, "userId", u.getUserId(), "realName", u.getRealName(),
                "orgId", sales, "orgName", "Sales"), map);
        IUser cur = WebHelper.getCurrentUser();
        assertEquals(List.of(u.getUserId(), u.getUserName(), tenant, sales),
                List.of(cur.getUserId(), cur.getAccount(), cur.getTenantId(), cur.getOrgId()));
        // A new request on the same session still finds the user; one on a fresh session finds
        // none.
        Web.request(session);
        assertEquals(u.getUserId(), LoginContextHelper.getCurrentLoginUser().getUserId());
        Web.request(new MockHttpSession());
        assertNull(LoginContextHelper.getCurrentLoginUser());

        req = Web.request(session);
        // Passing Audit switches the current org; an empty org id goes back to Sales.
        assertEquals(Success, svc.orgEngineSimulatedLoginByAccount(tenant, u.getUserName(), free, audit, map, req, resp));
        assertEquals("Audit", map.get("orgName"));
        assertEquals(audit, WebHelper.getCurrentUser().getOrgId());
        assertEquals(Success, svc.orgEngineSimulatedLoginByAccount(tenant, u.getUserName(), free, "", map, req, resp));
        assertEquals(sales, WebHelper.getCurrentUser().getOrgId());
        assertEquals(Success, svc.orgEngineSimulatedLoginByUserId(tenant, u.getUserId(), audit, map, req, resp));
        assertEquals(audit, map.get("orgId"));

        req = Web.request(new MockHttpSession());
        // An org id the user does not belong to gives AccountNotFound.
        assertEquals(AccountNotFound, svc.orgEngineSimulatedLoginByUserId(tenant, u.getUserId(), AdminRows.id(), map, req, resp));
        assertEquals(AccountNotFound, svc.orgEngineSimulatedLoginByAccount(tenant, "nobody" + AdminRows.id(), free, "", map, req, resp));
        // A user with status 0 gives AccountDisabled.
        assertEquals(AccountDisabled, svc.orgEngineSimulatedLoginByUserId(tenant, off.getUserId(), "", map, req, resp));
        // The user's real password "pw" is not accepted here, so the result is InvalidPassword.
        assertEquals(InvalidPassword, svc.orgEngineSimulatedLoginByAccount(tenant, u.getUserName(), "pw", "", map, req, resp));
        assertEquals(TenantNotFound, svc.orgEngineSimulatedLoginByUserId(AdminRows.id(), u.getUserId(), "", map, req, resp));
        // On a fresh session, the failed calls left no user bound.
        assertNull(WebHelper.getCurrentUser());
    }

    @Test
    void accountLoginTakesNoSecretFixedInTheCode() throws Exception {
        String tenant = rows.tenantor(rows.tenant, true, AdminRows.DAY);
        Users u = rows.user(rows.org("Sales"), 1, "pw");
        String free = (String) ReflectionTestUtils.getField(LoginService.class, "nopassword");
        var req = Web.request(new MockHttpSession());
        // A fixed UUID-formatted string and the field value in upper case must both be rejected,
        // so the password check is case-sensitive.
        for (String pw : List.of("af446d70-e2c1-11eb-a2a0-0242ac110002", free.toUpperCase())) {
            assertEquals(InvalidPassword, new LoginService().orgEngineSimulatedLoginByAccount(tenant, u.getUserName(), pw, "", map, req, resp));
        }
        assertNull(WebHelper.getCurrentUser());
    }

    @Test
    void trustedLoginTakesTheUserByName() throws Exception {
        Users u = rows.user(rows.org("Sales"), 1, "pw");
        LoginService svc = listened();
        var req = Web.request(new MockHttpSession());
        // No user object is given, so the user is found by name; event 0 is the success carrying
        // the tenant, the user name and the real name.
        assertTrue(svc.trustedLogin(rows.tenant, u.getUserName(), null, req, resp));
        assertEquals(u.getUserId(), svc.getUser().getUserId());
        LoginEventArgs e = events.get(0);
        assertEquals(List.of(Success, rows.tenant, u.getUserName(), u.getRealName()),
                Arrays.asList(e.getStatus(), e.getTenantId(), e.getUserName(), e.getRealName()));
        // An unknown name fails with status Unknown even though u is passed, so the name decides
        // the user.
        assertFalse(svc.trustedLogin(rows.tenant, "nobody", u, req, resp));
        e = events.get(1);
        assertEquals(List.of(Unknown, rows.tenant, "nobody"), Arrays.asList(e.getStatus(), e.getTenantId(), e.getUserName()));
    }
}
