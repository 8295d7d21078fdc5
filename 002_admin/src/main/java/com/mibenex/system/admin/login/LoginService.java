/*
 * Authenticates admin users in three ways: a password login checked against a salted MD5 hash, a
 * password-free "simulated" login for the organization engine, and a trusted login that only needs
 * the user to exist. Each path checks the tenant where one applies and records the attempted name
 * on the instance. On success it also stores the resulting LoginUser there, then fires the
 * registered success or failure delegates with a LoginEventArgs. Because results live in instance
 * fields, callers read getUser or getUserName after a login call returns. The static Default
 * instance therefore carries whichever caller logged in last.
 */
package com.mibenex.system.admin.login;

import com.mibenex.base.core.app.AppConfig;
import com.mibenex.base.core.crypto.EncryptUtil;
import com.mibenex.base.core.delegate.Delegator;
import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.base.core.utils.DebugUtil;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.base.core.web.RequestContext;
import com.mibenex.process.org.api.integrate.imodel.IUser;
import com.mibenex.process.org.api.integrate.iservice.IUserService;
import com.mibenex.system.admin.cache.AdminCacheService;
import com.mibenex.system.admin.entity.LoginUser;
import com.mibenex.system.admin.impl.api.IRolesService;
import com.mibenex.system.admin.impl.api.IUsersService;
import com.mibenex.system.admin.impl.model.Resource;
import com.mibenex.system.admin.impl.model.Users;
import com.mibenex.system.security.impl.iservices.ITenantorService;
import com.mibenex.system.security.impl.model.Tenantor;
import com.mibenex.system.security.oauthor.LoginUserCacheHelper;
import com.mibenex.system.security.utils.TenantUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LoginService {

    /**
     * Generated once per class load, so the built-in no-password string differs between processes;
     * orgEngineSimulatedLoginByUserId passes it so the password check in orgEngineSimulatedLogin
     * passes.
     */
    static String nopassword = UUID.randomUUID().toString();

    /**
     * Process-wide instance built with services from AuthenticateHelper; its _userName, _user and
     * delegate lists are shared by every caller that uses it.
     */
    public static LoginService Default = new LoginService();
    IUsersService usersService;
    IRolesService rolesService;

    public void setUsersService(IUsersService value) {
        usersService = value;
    }

    public void setRolesService(IRolesService value) {
        rolesService = value;
    }

    /**
     * Set by each login method before the lookup, so after a failed login it still holds the
     * attempted name.
     */
    private String _userName;
    /**
     * Only assigned on success, so a failed login leaves any earlier user in place.
     */
    private LoginUser _user;

    public String getUserName() {
        return _userName;
    }

    public LoginUser getUser() {
        return _user;
    }

    /**
     * Both services come from AuthenticateHelper; the login methods retry the users-service lookup
     * later if it was null here.
     */
    public LoginService() {
        usersService = AuthenticateHelper.getUsersService();
        rolesService = AuthenticateHelper.getRolesService();
    }

    public LoginService(IUsersService userService, IRolesService roleService) {
        usersService = userService;
        rolesService = roleService;
    }

    /**
     * 登录
     */
    public LoginStatus login(String tenantId, String userName, String password, Map<String, Object> returnMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // A blank name is rejected with an exception rather than a status, so callers must handle
        // both outcomes.
        if (StringUtil.isNullOrEmpty(userName))
            throw new IllegalArgumentException("登录用户名(userName)为空.");
        // An empty tenant or "BPM" in any case skips the tenant check; otherwise a missing,
        // disabled or ended tenant stops the login before any user lookup.
        if (StringUtil.isNotEmpty(tenantId) && !tenantId.equalsIgnoreCase("BPM")) {
            ITenantorService tenantorService = AppUtil.getBean(ITenantorService.class);
            Tenantor tenantor = tenantorService.getModeByTenantCode(tenantId);
            if (tenantor == null || !tenantor.getIsEnabled())
                return LoginStatus.TenantNotFound;
            if (DateUtil.compare(tenantor.getEndTime(), DateUtil.getCurrentDate()))
                return LoginStatus.TenantExpired;
        }
        // A non-empty message from AuthenticateHelper.getParticular ends the login as Expired for
        // every user.
        String vmsg = AuthenticateHelper.getParticular();
        if (StringUtil.isNotEmpty(vmsg))
            return LoginStatus.Expired;

        _userName = userName.trim();
        if (usersService == null)
            usersService = AuthenticateHelper.getUsersService();

        // Without a users service no lookup is possible, so Unknown is returned without firing any
        // event.
        if (usersService == null)
            return LoginStatus.Unknown;
        LoginStatus status = LoginStatus.Unknown;
        Users user = usersService.getUserMasterOrgByUserName(_userName, tenantId);
        if (DebugUtil.isDebug) {
            DebugUtil.addHereCostTime("getUserMasterOrgByUserName", request);
        }


        // Checks run in order: missing, disabled (status 0), past end time, deleted (status 99),
        // then password; the first match decides, so a disabled account reports AccountDisabled
        // even with a wrong password.
        if (user == null)
            status = LoginStatus.AccountNotFound;
        else if (user.getStatus() == 0) {
            status = LoginStatus.AccountDisabled;
        } else if (DateUtil.compare(user.getEndTime(), DateUtil.getCurrentDate())) {
            status = LoginStatus.AccountExpired;
        } else if (user.getStatus() == 99) {
            status = LoginStatus.AccountDeleted;
        } else {
            status = LoginStatus.Success;
            // The plain password is hashed with the user id as factor and compared
            // case-insensitively, so a hash stored as upper-case hex still matches.
            String encryptedPassword = EncryptUtil.encryptMd5ByFactor(password, user.getUserId());
            if (!user.getPassword().toLowerCase().equals(encryptedPassword.toLowerCase()))
                status = LoginStatus.InvalidPassword;
        }
        if (status.equals(LoginStatus.Success)) {
            _user = new LoginUser(user);

            // Builds the global admin cache on the first successful login if nothing has set it
            // yet.
            if (AdminCacheService.getGlobalCache() == null) {
                AdminCacheService.setGlobalCache();
            }

            LoginUserCacheHelper.setUserCache(user);
            String ipAddress = request.getRemoteAddr();
            // Fills the caller's map with the user and organization fields; unlike the simulated
            // login, tenantId is not added.
            returnMap.put("userId", _user.getUserId());
            returnMap.put("realName", _user.getRealName());
            returnMap.put("orgId", _user.getOrgId());
            returnMap.put("orgName", _user.getOrgName());
            // Listeners run inside this call, and any exception they throw propagates out of
            // login.
            onLoginSuccess(new LoginEventArgs(status, "webform", tenantId, _user.getUserId(), _userName, _user.getRealName(), request, response));

        } else {
            onLoginFailure(new LoginEventArgs(status, "webform", tenantId, null, _userName, _userName, request, response));
        }

        if (DebugUtil.isDebug) {
            DebugUtil.addHereCostTime("login validate end", RequestContext.getHttpServletRequest());
        }
        return status;
    }

    /**
     * 组织引擎用UserId模拟登录，使用内置免密串
     */
    public LoginStatus orgEngineSimulatedLoginByUserId(String tenantId, String userId, String loginOrgId, Map<String, Object> returnMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The built-in random string lets this path pass the password check without the caller
        // knowing any secret.
        return orgEngineSimulatedLogin(tenantId, userId, "", nopassword, loginOrgId, returnMap, request, response);
    }

    /**
     * 组织引擎用账号模拟登录，密码须为配置的固定密码
     */
    public LoginStatus orgEngineSimulatedLoginByAccount(String tenantId, String account, String password, String loginOrgId, Map<String, Object> returnMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Here the caller's password must equal either the built-in string or the
        // orgEngineSimulatedLoginFixPwd setting.
        return orgEngineSimulatedLogin(tenantId, "", account, password, loginOrgId, returnMap, request, response);
    }

    /**
     * Applies the same tenant rules as login and returns Success when the tenant exists, is
     * enabled and has not ended.
     */
    private LoginStatus validateTenantor(String tenantId){
        ITenantorService tenantorService = AppUtil.getBean(ITenantorService.class);
        Tenantor tenantor = tenantorService.getModeByTenantCode(tenantId);

        if (tenantor == null || !tenantor.getIsEnabled())
            return LoginStatus.TenantNotFound;
        if (DateUtil.compare(tenantor.getEndTime(), DateUtil.getCurrentDate()))
            return LoginStatus.TenantExpired;

        return LoginStatus.Success;
    }

    /**
     * 组织引擎模拟登录，可以用userId，也可以用account登录
     */
    private LoginStatus orgEngineSimulatedLogin(String tenantId, String userId, String account, String password, String loginOrgId, Map<String, Object> returnMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Either identifier suffices; when both are given, the user id wins for the lookup and for
        // _userName.
        if (StringUtil.isNullOrEmpty(account) && StringUtil.isNullOrEmpty(userId))
            throw new IllegalArgumentException("登录用户不能为空.");
        _userName = account.trim();
        if (StringUtil.isNotEmpty(userId)) {
            _userName = userId;
        }
        if (usersService == null) {
            usersService = AuthenticateHelper.getUsersService();
        }

        // A tenant given by the caller is checked up front; a second check below covers a tenant
        // taken from the user.
        if (StringUtil.isNotEmpty(tenantId) && !tenantId.equalsIgnoreCase("BPM")) {
            ITenantorService tenantorService = AppUtil.getBean(ITenantorService.class);
            Tenantor tenantor = tenantorService.getModeByTenantCode(tenantId);
            if (tenantor == null || !tenantor.getIsEnabled())
                return LoginStatus.TenantNotFound;
            if (DateUtil.compare(tenantor.getEndTime(), DateUtil.getCurrentDate()))
                return LoginStatus.TenantExpired;
        }

        IUserService iUserService = AuthenticateHelper.getOrgImplUserService();
        LoginStatus status = LoginStatus.Unknown;
        IUser iuser = null;
        // With loginOrgId the lookup is limited to that organization, so a user outside it ends as
        // AccountNotFound.
        if (StringUtil.isNotEmpty(loginOrgId)) {
            iuser = StringUtil.isNotEmpty(userId) ? iUserService.getUserByIdOrgId(userId, loginOrgId) : iUserService.getUserByAccountOrgId(tenantId, account.trim(), loginOrgId);
        } else {
            iuser = StringUtil.isNotEmpty(userId) ? iUserService.getUserById(userId) : iUserService.getUserByAccount(tenantId, account.trim());
        }
        // Unlike login there is no end-time check; only status 0 and 99 block the user.
        if (iuser == null)
            status = LoginStatus.AccountNotFound;
        else if (iuser.getStatus() == 0) {
            status = LoginStatus.AccountDisabled;
        } else if (iuser.getStatus() == 99) {
            status = LoginStatus.AccountDeleted;
        } else {
            status = LoginStatus.Success;
        }

        // In multi-tenant mode an empty tenant is replaced by the user's own; for example, an
        // empty tenant and a user in an ended tenant "T1" returns TenantExpired even though the
        // account is fine.
        if (TenantUtil.getIsMultiTenant() && StringUtil.isEmpty(tenantId) && iuser != null) {
            tenantId = iuser.getTenantId();
        }

        // Tenant failures return here without firing the failure delegates.
        if (TenantUtil.getIsMultiTenant() && StringUtil.isNotEmpty(tenantId) && !tenantId.equalsIgnoreCase("BPM")) {
            LoginStatus tenantStatus = validateTenantor(tenantId);
            if (!tenantStatus.equals(LoginStatus.Success))
                return tenantStatus;
        }

        if (status.equals(LoginStatus.Success)) {
            // 免密登录：密码须为内置免密串或配置项 orgEngineSimulatedLoginFixPwd 的值
            String orgEngineSimulatedLoginFixPwd = AppConfig.getApp("orgEngineSimulatedLoginFixPwd");
            if (password.equals(nopassword)
                    || password.equals(orgEngineSimulatedLoginFixPwd)) {

                LoginUser loginUser = new LoginUser(iuser);

                LoginUserCacheHelper.setUserCache(iuser);
                _user = loginUser;
                // Replaces the property map with a fresh empty one right after construction.
                _user.setProperties(new HashMap<String, Object>());
                // Unlike the web-form login, the user's tenant id is returned too.
                returnMap.put("tenantId", _user.getTenantId());
                returnMap.put("userId", _user.getUserId());
                returnMap.put("realName", _user.getRealName());
                returnMap.put("orgId", _user.getOrgId());
                returnMap.put("orgName", _user.getOrgName());
                // Events are tagged "orgengine" instead of "webform", so listeners can tell the
                // two paths apart.
                onLoginSuccess(new LoginEventArgs(status, "orgengine", tenantId, _user.getUserId(), _user.getAccount(), _user.getRealName(), request, response));
            } else {
                status = LoginStatus.InvalidPassword;
                onLoginFailure(new LoginEventArgs(status, "orgengine", tenantId, userId, _userName, _userName, request, response));
            }

        } else {
            onLoginFailure(new LoginEventArgs(status, "orgengine", tenantId, userId, _userName, _userName, request, response));
        }
        return status;
    }

    /**
     * 信任登录
     */
    public boolean trustedLogin(String tenantId, String userName, Users user, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The passed user is used only when no users service is available; otherwise the lookup
        // result replaces it. No status, password, end-time or tenant check is made.
        if (StringUtil.isNullOrEmpty(userName))
            throw new IllegalArgumentException("登录用户名(userName)为空.");
        _userName = userName.trim();
        if (usersService == null)
            usersService = AuthenticateHelper.getUsersService();

        if (usersService != null)
            user = usersService.getUserMasterOrgByUserName(_userName, tenantId);

        if (user != null) {
            _user = new LoginUser(user);
            // Uses the shorter LoginEventArgs constructors, so listeners get no request or
            // response here.
            onLoginSuccess(new LoginEventArgs(LoginStatus.Success, "webform", tenantId, user.getUserId(), _userName, user.getRealName()));
            return true;
        } else {
            onLoginFailure(new LoginEventArgs(LoginStatus.Unknown, "webform", tenantId, _userName));
            return false;
        }

    }

    public List<Resource> getUserResourceListByUserId(String tenantId, String userId) {
        return AuthenticateHelper.getUserResourceListByUserId(tenantId, userId);
    }

    /**
     * A null or empty list returns null instead of an empty map.
     */
    public Map<String, String> getUserResources(List<Resource> list) {
        if (CollectionUtil.isNullOrWhiteSpace(list))
            return null;
        return AuthenticateHelper.getUserResources(list);
    }

    private Delegator loginSuccessEvent;

    /**
     * The delegator is created on first registration; each handler is registered by method name
     * with a single LoginEventArgs parameter.
     */
    public void addLoginSuccessEvent(Object instObject, String methodName) {
        if (loginSuccessEvent == null)
            loginSuccessEvent = new Delegator();
        loginSuccessEvent.addEvent(instObject, methodName, new Class[]{LoginEventArgs.class});
    }

    /**
     * With no handler registered the event is dropped without effect.
     */
    protected void onLoginSuccess(LoginEventArgs e) throws Exception {
        if (loginSuccessEvent != null)
            loginSuccessEvent.notifyAll(new Object[]{e});
    }

    private Delegator loginFailureEvent;

    public void addLoginFailureEvent(Object instObject, String methodName) {
        if (loginFailureEvent == null)
            loginFailureEvent = new Delegator();
        loginFailureEvent.addEvent(instObject, methodName, new Class[]{LoginEventArgs.class});
    }

    /**
     * Mirrors onLoginSuccess for the failure delegates; it is called for every failed status
     * except early tenant or configuration returns.
     */
    protected void onLoginFailure(LoginEventArgs e) throws Exception {
        if (loginFailureEvent != null)
            loginFailureEvent.notifyAll(new Object[]{e});
    }


}
