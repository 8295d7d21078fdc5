/*
 * Once the Spring context is refreshed, the bean registers its onLoginSuccess method with
 * LoginService.Default, and each successful login then copies LoginService.Default.getUser() into
 * the login request's session. Every getter reads that attribute from the request that
 * RequestContext gives for the current thread, so the bean itself holds no user.
 */
package com.mibenex.system.admin.login;

import com.mibenex.base.core.web.RequestContext;
import com.mibenex.process.org.api.icontext.ICurrentLoginUser;
import com.mibenex.system.admin.entity.LoginUser;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Service;

/**
 * The logged-in user of the current request: a successful login through LoginService.Default
 * keeps its LoginUser in the request's HTTP session, and later requests of that session read it.
 */
@Service("currentLoginUser")
public class CurrentLoginUser implements ICurrentLoginUser {

    static final String SessionKey = "mibenex_LoginUser";

    @EventListener(ContextRefreshedEvent.class)
    public void listenLoginSuccess() {
        // The handler is named as a string, so renaming onLoginSuccess breaks the hookup without
        // any compile error.
        LoginService.Default.addLoginSuccessEvent(this, "onLoginSuccess");
    }

    public void onLoginSuccess(LoginEventArgs e) {
        // A login event without a request stores nothing, and getSession() creates a session when
        // none exists.
        if (e.getRequest() != null)
            e.getRequest().getSession().setAttribute(SessionKey, LoginService.Default.getUser());
    }

    private LoginUser getUser() {
        HttpServletRequest request = RequestContext.getHttpServletRequest();
        // getSession(false) never creates a session, so an anonymous request gets null rather than
        // an empty session.
        HttpSession session = request == null ? null : request.getSession(false);
        return session == null ? null : (LoginUser) session.getAttribute(SessionKey);
    }

    @Override
    public boolean getIsExistLogin() {
        return getUser() != null;
    }

    @Override
    public String getUserId() {
        // This getter and the ones below expect a logged-in user: with none, getUser() is null and
        // the call throws NullPointerException.
        return getUser().getUserId();
    }

    @Override
    public String getAccount() {
        return getUser().getAccount();
    }

    @Override
    public String getRealName() {
        return getUser().getRealName();
    }

    @Override
    public String getTenantId() {
        return getUser().getTenantId();
    }

    @Override
    public String getOrgId() {
        return getUser().getOrgId();
    }

    @Override
    public String getOrgName() {
        return getUser().getOrgName();
    }

    @Override
    public String getOrgCode() {
        return getUser().getOrgCode();
    }

    @Override
    public String getCompanyCode() {
        return getUser().getCompanyCode();
    }
}
