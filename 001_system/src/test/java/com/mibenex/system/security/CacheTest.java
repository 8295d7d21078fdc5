/*
 * Exercises the security caches in two tests. The first makes sure a tenant with code "System"
 * exists and rebuilds the security cache from it. It then checks the system configuration,
 * clearing and reloading, and plain key/value entries, and deletes the tenant afterwards only if
 * it inserted it. The second fills the login-user, validate-code and token caches with current and
 * stale entries and checks that each removeExpired call drops only the stale ones.
 */
package com.mibenex.system.security;

import static org.junit.jupiter.api.Assertions.*;

import com.mibenex.base.core.cache.CacheManagePool;
import com.mibenex.base.core.cache.MemoryCache;
import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.system.Application;
import com.mibenex.system.admin.impl.model.Users;
import com.mibenex.system.security.cache.SecurityCacheUtil;
import com.mibenex.system.security.entity.SystemConfiguration;
import com.mibenex.system.security.impl.iservices.ITenantorService;
import com.mibenex.system.security.impl.model.Tenantor;
import com.mibenex.system.security.oauthor.LoginUserCacheHelper;
import java.util.Date;
import java.util.UUID;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/** The security cache with the system configuration from tenant "System", and the login-user, code and token caches. */
@SpringBootTest(classes = Application.class)
class CacheTest {
    @Autowired
    ITenantorService tenantors;
    @Autowired
    JdbcTemplate jdbc;

    @Test
    void systemConfigurationFromTheSystemTenant() {
        // id stays null when a System tenant already exists, so the finally block deletes only a
        // row this test created.
        String id = null;
        if (tenantors.getModeByTenantCode("System") == null) {
            Tenantor t = new Tenantor();
            t.setId(id = UUID.randomUUID().toString());
            t.setTenantCode("System");
            t.setSysName("Works " + id);
            // One option of type "general" whose kvData holds a single theme pair; its JSON object
            // form is compared with the configuration's properties below.
            t.setOpts("[{\"opttype\":\"general\",\"params\":{\"kvData\":[{\"key\":\"theme\",\"value\":\"blue\"}]}}]");
            tenantors.insert(t);
        }
        try {
            Tenantor sys = tenantors.getModeByTenantCode("System");
            SecurityCacheUtil.setCache("CacheTest_other", "x");
            // Rebuilding replaces the whole cache, so the unrelated key set just before is
            // expected to be gone.
            SecurityCacheUtil.buildCacheData();
            assertNull(SecurityCacheUtil.getCache("CacheTest_other"));
            SystemConfiguration c = SecurityCacheUtil.getSecurityCache().getSystemConfiguration();
            assertEquals(sys.getSysName(), c.getSysName());
            // An existing System tenant may have no general key/value options, so the properties
            // are compared only when they are present.
            if (sys.getGeneralOption() != null && sys.getGeneralOption().getKvData() != null) {
                assertEquals(sys.getGeneralOption().getKvDataToJSONObject().toString(), c.getPorperties());
            }
            assertTrue(SecurityCacheUtil.clearSecurityCache());
            // After clearing, the next getSecurityCache is expected to reload from the tenant and
            // report the same name.
            assertEquals(sys.getSysName(), SecurityCacheUtil.getSecurityCache().getSystemConfiguration().getSysName());
            SystemConfiguration lazy = new SystemConfiguration();
            // A freshly constructed configuration is expected to report the System tenant's name
            // as well, not an empty one.
            assertEquals(sys.getSysName(), lazy.getSysName());
            SecurityCacheUtil.setCache("CacheTest_k", 2);
            assertEquals(2, SecurityCacheUtil.getCache("CacheTest_k"));
            assertTrue(SecurityCacheUtil.clearCache("CacheTest_k"));
            assertNull(SecurityCacheUtil.getCache("CacheTest_k"));
        } finally {
            if (id != null) {
                jdbc.update("delete from mibenex_sys_tenantor where Id = ?", id);
            }
        }
    }

    @Test
    void loginUserCodeAndTokenCaches() {
        Users u = new Users();
        u.setUserId("cu" + UUID.randomUUID());
        u.setOrgId("org1");
        LoginUserCacheHelper.setUserCache(u);
        // A null user is expected to be ignored without throwing, leaving the earlier entry in
        // place.
        LoginUserCacheHelper.setUserCache(null);
        assertSame(u, LoginUserCacheHelper.getUserCache(u.getUserId(), "org1"));
        assertNull(LoginUserCacheHelper.getUserCache(u.getUserId(), null));
        // The key is prefix, today's date, user id and org id, with a null org becoming empty;
        // this is why a lookup with a null org misses the entry stored under "org1".
        assertEquals("UserCache_" + DateUtil.getCurrentDateStr() + "_" + u.getUserId() + "_", LoginUserCacheHelper.getKey(u.getUserId(), null));
        MemoryCache<Object> users = CacheManagePool.getInstance("LoginUserCacheManager");
        // This entry's key carries the date 2001-01-01. The expiry sweep must remove it while
        // keeping today's entry for the same user.
        users.addLocal("UserCache_2001-01-01_" + u.getUserId() + "_org1", u);
        LoginUserCacheHelper.removeExpiredUserCache();
        assertFalse(users.containKey("UserCache_2001-01-01_" + u.getUserId() + "_org1"));
        assertSame(u, LoginUserCacheHelper.getUserCache(u.getUserId(), "org1"));
        LoginUserCacheHelper.removeUserCache(u.getUserId(), "org1");
        assertNull(LoginUserCacheHelper.getUserCache(u.getUserId(), "org1"));
        LoginUserCacheHelper.setUserCache(u);
        LoginUserCacheHelper.removeAllUserCache();
        assertNull(LoginUserCacheHelper.getUserCache(u.getUserId(), "org1"));

        MemoryCache<Object> codes = CacheManagePool.getInstance("validateCodeCache");
        // Validate-code keys embed the hour as yyyy-MM-dd-HH, so the current hour's code survives
        // the sweep and a 2001 one is dropped.
        String now = "ValidateCode_" + DateUtil.getCurrentDateTime("yyyy-MM-dd-HH") + "_" + u.getUserId();
        codes.add(now, "1234");
        codes.add("ValidateCode_2001-01-01-10_" + u.getUserId(), "5678");
        LoginUserCacheHelper.removeExpiredValidateCodeCache();
        assertTrue(codes.containKey(now));
        assertFalse(codes.containKey("ValidateCode_2001-01-01-10_" + u.getUserId()));

        MemoryCache<Object> tokens = CacheManagePool.getInstance("tokensCache");
        // A token value is "token,expiry". The entry that expired a minute ago is removed and the
        // one expiring in an hour stays.
        String past = DateUtil.formatDateTime(new Date(System.currentTimeMillis() - 60000));
        String future = DateUtil.formatDateTime(new Date(System.currentTimeMillis() + 3600000));
        tokens.add("TokenCache_old" + u.getUserId(), "t1," + past);
        tokens.add("TokenCache_new" + u.getUserId(), "t2," + future);
        LoginUserCacheHelper.removeExpiredTokenCache();
        assertFalse(tokens.containKey("TokenCache_old" + u.getUserId()));
        assertTrue(tokens.containKey("TokenCache_new" + u.getUserId()));
    }
}
