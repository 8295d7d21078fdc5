/*
 * Tests WebHelper's view of the current request and user. The Web helper builds a request with a
 * session and parameter pairs, and clear drops it after each test. login creates an organisation,
 * a user and a master user-in-organisation link under a fresh tenant. It then logs in by user id
 * onto the given session. Later tests read back the user, request parameters, bound entities and
 * page paths. They also expand user variables (#...# quoted, $...$ bare) and @name request
 * parameters inside SQL-like text.
 */
package com.mibenex.system.security;

import static org.junit.jupiter.api.Assertions.*;

import com.mibenex.base.core.enums.FormAction;
import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.process.org.api.integrate.imodel.IUser;
import com.mibenex.system.Application;
import com.mibenex.system.Web;
import com.mibenex.system.admin.impl.api.*;
import com.mibenex.system.admin.impl.model.*;
import com.mibenex.system.admin.login.LoginService;
import com.mibenex.system.admin.login.LoginStatus;
import com.mibenex.system.security.impl.model.Tenantor;
import com.mibenex.system.security.web.WebHelper;
import java.util.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

/** Current user and request helpers, and user and request variables in text. */
@SpringBootTest(classes = Application.class)
class WebHelperTest {

    /**
     * Builds and saves an organisation, a user with status 1, and a master link between them, all
     * under tenant "tn" + u. Then it logs in by user id and requires LoginStatus.Success.
     */
    static Users login(MockHttpSession session) throws Exception {
        String u = UUID.randomUUID().toString().substring(0, 8);
        Organization org = new Organization();
        org.setOrgId("o" + u);
        org.setOrgName("Org " + u);
        org.setTenantId("tn" + u);
        AppUtil.getBean(IOrganizationService.class).insert(org);
        Users user = new Users();
        user.setUserId("u" + u);
        user.setUserName("acc" + u);
        user.setRealName("Real " + u);
        user.setStatus(1);
        user.setTenantId("tn" + u);
        AppUtil.getBean(IUsersService.class).insert(user);
        UserInOrg uo = new UserInOrg();
        uo.setId("uo" + u);
        uo.setOrgId(org.getOrgId());
        uo.setUserId(user.getUserId());
        uo.setIsMaster(1);
        AppUtil.getBean(IUserInOrgService.class).insert(uo);
        assertEquals(LoginStatus.Success, LoginService.Default.orgEngineSimulatedLoginByUserId("", user.getUserId(), "",
                new HashMap<>(), Web.request(session), null));
        // The org id and name are set only on the returned object, so callers can compare them
        // with the current user.
        user.setOrgId(org.getOrgId());
        user.setOrgName(org.getOrgName());
        return user;
    }

    /**
     * Drops the request set up by the test so the next test starts without a user.
     */
    @AfterEach
    void clear() {
        Web.clear();
    }

    @Test
    void currentUserAndRequestValues() throws Exception {
        // A request with no session has no current user.
        Web.request(null);
        assertNull(WebHelper.getCurrentUser());
        assertNull(WebHelper.getCurrentLoginUser());
        MockHttpSession session = new MockHttpSession();
        Users user = login(session);
        // Parameters are given as name/value pairs after the session.
        MockHttpServletRequest req = Web.request(session, "formAction", "#edit", "keyId", "a1,b2", "n", "x7", "flag", "1",
                "tenantName", " Shop ", "orderNo", "", "endTime", "2024-05-06 07:08:09", "q", "O'Neil (x);");
        IUser cur = WebHelper.getCurrentUser();
        assertEquals(List.of(user.getUserId(), user.getUserName(), user.getRealName(), user.getTenantId(), user.getOrgId(), user.getOrgName()),
                List.of(cur.getUserId(), cur.getAccount(), cur.getRealName(), cur.getTenantId(), cur.getOrgId(), cur.getOrgName()));
        assertEquals(user.getUserId(), WebHelper.getCurrentLoginUser().getUserId());
        // "#edit" is read as FormAction.Edit.
        assertEquals(FormAction.Edit, WebHelper.getFormAction());
        assertEquals("a1,b2", WebHelper.getKeyId());
        // The key id is split on commas into the list.
        assertEquals(List.of("a1", "b2"), WebHelper.getKeyIds());
        assertEquals("d", WebHelper.query("missing", "d"));
        // "x7" is not an integer, so the default 5 is returned.
        assertEquals(5, WebHelper.queryInt("n", 5));
        assertTrue(WebHelper.queryBoolean("flag"));
        // The quote, brackets and semicolon are removed: "O'Neil (x);" becomes "ONeil x".
        assertEquals("ONeil x", WebHelper.filterValue(WebHelper.query("q")));
        // The entity is filled from matching parameters. " Shop " is trimmed, an empty orderNo
        // becomes 0, and endTime is parsed as a date-time.
        Tenantor t = WebHelper.queryEntity(new Tenantor());
        assertEquals("Shop", t.getTenantName());
        assertEquals(0, t.getOrderNo());
        assertEquals("2024-05-06 07:08:09", DateUtil.formatDateTime(t.getEndTime()));
        req.setRequestURI("/app/grid/list");
        req.setContextPath("/app");
        // With URI /app/grid/list and context /app, the page path is the last segment "/list", and
        // the host URL is the context path.
        assertEquals("/list", WebHelper.getPagePath());
        assertEquals("/app", WebHelper.getHostWebUrl());
        // A fresh session has no login, so there is no user, the form action is null and the key
        // id is empty.
        Web.request(new MockHttpSession());
        assertNull(WebHelper.getCurrentUser());
        assertNull(WebHelper.getFormAction());
        assertEquals("", WebHelper.getKeyId());
    }

    @Test
    void ignoredActions() {
        // An empty path and the mobile login action skip authorisation. The admin path and
        // /api/login do not.
        assertTrue(WebHelper.isIgnoreAuthMvcAction(""));
        assertTrue(WebHelper.isIgnoreAuthMvcAction("/Login/mobileLogin"));
        assertFalse(WebHelper.isIgnoreAuthMvcAction("/workflow/admin"));
        assertFalse(WebHelper.isIgnoreAuthMvcAction("/api/login"));
    }

    @Test
    void userAndRequestVariables() throws Exception {
        MockHttpSession session = new MockHttpSession();
        login(session);
        MockHttpServletRequest req = Web.request(session, "code", "C9", "tenant", "T1");
        IUser u = WebHelper.getCurrentUser();
        String sql = "where a=#CurrentUserId# and b=$CurrentAccount$ and c=#CurrentOrgId# and d=#CurrentTenantId# and e=$CurrentDate$";
        String today = DateUtil.getCurrentDateStr();
        // #...# variables are wrapped in single quotes and $...$ ones are inserted bare.
        // $CurrentDate$ becomes today's date string.
        assertEquals("where a='" + u.getUserId() + "' and b=" + u.getAccount() + " and c='" + u.getOrgId() + "' and d='" + u.getTenantId()
                + "' and e=" + today, WebHelper.translationCurrentUserVars(sql, u));
        // The UnSymbol form adds no quotes, and $CurrentUserRealName$ also yields the real name.
        assertEquals("n=" + u.getRealName() + "," + u.getRealName(),
                WebHelper.translationCurrentUserVarsUnSymbol("n=#CurrentRealName#,$CurrentUserRealName$", u));
        // With true and a double-quote symbol, values are wrapped in that symbol. An unknown
        // variable is left as written.
        assertEquals("o=\"" + u.getOrgName() + "\" #Unknown#", WebHelper.translationCurrentUserVars("o=#CurrentOrgName# #Unknown#", u, true, "\""));
        com.mibenex.system.admin.entity.LoginUser obrien = new com.mibenex.system.admin.entity.LoginUser("u9", "ob", "O'Brien", "T1", null);
        obrien.setOrgId("o9");
        obrien.setOrgName("org");
        // A single quote in the value is doubled in both the quoted and the bare form.
        assertEquals("n='O''Brien' or n like '%O''Brien%'", WebHelper.translationCurrentUserVars("n=#CurrentRealName# or n like '%$CurrentRealName$%'", obrien));
        // The UnSymbol form keeps the quote as it is.
        assertEquals("n=O'Brien", WebHelper.translationCurrentUserVarsUnSymbol("n=#CurrentRealName#", obrien));
        // Each @name is replaced by that request parameter. @other has no parameter and is left in
        // place.
        assertEquals("code=C9 and t=T1 and @other", WebHelper.translationRequestUrlParameters("code=@code and t=@tenant and @other", req));
        // A null user throws NullPointerException rather than leaving the text unchanged.
        assertThrows(NullPointerException.class, () -> WebHelper.translationCurrentUserVars("#CurrentUserId#", null));
    }
}
