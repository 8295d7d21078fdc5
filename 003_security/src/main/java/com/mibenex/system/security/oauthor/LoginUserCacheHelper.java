/*
 * Manages three named caches taken from CacheManagePool at class load: logged-in user objects,
 * tokens and validation codes. Users are stored locally under keys that embed the current date, so
 * a key written on one day is not found the next, and removeExpiredUserCache sweeps those stale
 * entries. The token and validation-code sweeps read keys from Redis or from memory, as AppConfig
 * selects, and remove entries whose date stamp or stored expiry has passed. Each sweep logs its
 * exceptions instead of throwing them.
 */
package com.mibenex.system.security.oauthor;

import com.mibenex.base.core.app.AppConfig;
import com.mibenex.base.core.cache.CacheManagePool;
import com.mibenex.base.core.cache.CachePrefixEnum;
import com.mibenex.base.core.cache.MemoryCache;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.process.org.api.integrate.imodel.IUser;
import com.mibenex.system.security.utils.LogUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class LoginUserCacheHelper {

    private static MemoryCache cache;
    private static MemoryCache tokenCache;
    private static MemoryCache validateCodeCache;

    // 在静态代码块中初始化，这样可以避免并发控制，
    // 使其达到在调用改类前初始化的结果
    static {
        cache = CacheManagePool .getInstance("LoginUserCacheManager");
        tokenCache = CacheManagePool .getInstance("tokensCache");
        validateCodeCache = CacheManagePool .getInstance("validateCodeCache");
    }


    public static void setUserCache(IUser user) {
        if (user == null) {
            return;
        }
        // The key depends on userId, orgId and today's date, so getUserCache only finds the user
        // on the same day and with the same pair.
        String key = getKey(user.getUserId(), user.getOrgId());
        cache.addLocal(key, user);
    }

    public static String getKey(String userId, String orgId) {
        // A null orgId becomes empty, so a user cached with a null org can be read back with
        // either null or an empty string.
        if (orgId == null) {
            orgId = "";
        }
        return StringUtil.format("{0}{1}_{2}_{3}", new Object[]{CachePrefixEnum.UserCache_.toString(), DateUtil.getCurrentDateStr(), userId, orgId});
    }

    public static void removeUserCache(String userId, String orgId) {
        String key = getKey(userId, orgId);
        if (cache.containLocalKey(key)) {
            cache.removeLocal(key);
        }

    }

    public static IUser getUserCache(String userId, String orgId) {
        String key = getKey(userId, orgId);
        IUser iUser = null;
        if (cache.containLocalKey(key)) {
            iUser = (IUser) cache.getLocalByKey(key);
        }
        return iUser;
    }

    private final static Object lockRemoveExpiredCache = new Object();

    public static void removeExpiredUserCache() {
        try {


            AppConfig.getIsRedisCache();
            // Today's user-key prefix: a key is stale when it starts with the user-cache prefix
            // but not with this one, for example a key stamped with yesterday's date.
            String todyKey = StringUtil.format("{0}{1}", new Object[]{CachePrefixEnum.UserCache_.toString(), DateUtil.getCurrentDateStr()});
            Set<String> set = cache.getLocalAllKeys();
            List<String> expiredUserKeyList = new ArrayList<String>();
            for (String key : set) {
                if (StringUtil.startsWithIgnoreCase(key, CachePrefixEnum.UserCache_.toString())) {
                    boolean isExpire = !StringUtil.startsWithIgnoreCase(key, todyKey);
                    if (isExpire) {
                        expiredUserKeyList.add(key);
                    }


                }
            }

            // Removal runs after the scan, over a separate list, so the key set is not changed
            // while it is being iterated.
            for (String userkey : expiredUserKeyList) {
                cache.removeLocal(userkey);
            }

        } catch (Exception e) {
            LogUtil.writeLog("清除过期的UserCache异常：" + e.toString(), LoginUserCacheHelper.class);
        }

    }

    /**
     * 清除验证码的相关的缓存
     */
    public static void removeExpiredValidateCodeCache() {
        try {


            AppConfig.getIsRedisCache();
            //验证码有效期精确到小时
            String todyKey_ValidateCode = StringUtil.format("{0}{1}", new Object[]{CachePrefixEnum.ValidateCode_.toString(), DateUtil.getCurrentDateTime("yyyy-MM-dd-HH")});

            // With Redis, keys are fetched by the validation-code prefix; otherwise all keys of
            // the in-memory cache are read and the prefix test below filters them.
            Set<String> set = AppConfig.getIsRedisCache() ? validateCodeCache.getRedisAllPrefixKeys(CachePrefixEnum.ValidateCode_.toString()) : validateCodeCache.getAllKeys();
            List<String> expiredCodeKeyList = new ArrayList<String>();
            for (String key : set) {
                if (StringUtil.startsWithIgnoreCase(key, CachePrefixEnum.ValidateCode_.toString())) {
                    // Any code key not stamped with the current hour is removed, so a code written
                    // at 09:59 is swept once the hour turns to 10.
                    boolean isExpire = !StringUtil.startsWithIgnoreCase(key, todyKey_ValidateCode);
                    if (isExpire) {
                        expiredCodeKeyList.add(key);
                    }


                }
            }

            for (String reKey : expiredCodeKeyList) {
                validateCodeCache.remove(reKey);
            }

        } catch (Exception e) {
            LogUtil.writeLog("清除过期的ValidateCodeCache异常：" + e.toString(), LoginUserCacheHelper.class);
        }
    }

    /**
     * 清除已过期的Token缓存
     */
    public static void removeExpiredTokenCache() {
        try {
            AppConfig.getIsRedisCache();
            Set<String> set_token = AppConfig.getIsRedisCache() ? tokenCache.getRedisAllPrefixKeys(CachePrefixEnum.TokenCache_.toString()) : tokenCache.getAllKeys();
            List<String> expiredTokenKeyList = new ArrayList<String>();
            for (String key : set_token) {
                // Every token key is collected here; removeTokenExpire decides per entry whether
                // it has expired.
                if (StringUtil.startsWithIgnoreCase(key, CachePrefixEnum.TokenCache_.toString())) {
                    expiredTokenKeyList.add(key);
                }
            }

            for (String rekey : expiredTokenKeyList) {
                removeTokenExpire(rekey, tokenCache);
            }

        } catch (Exception e) {
            LogUtil.writeLog("清除过期的UserCache异常：" + e.toString(), LoginUserCacheHelper.class);
        }
    }

    /**
     * 清除过期时间
     * 缓存值的格式为 "xxx,过期时间"，过期则移除
     *
     * @param key         key
     * @param memoryCache memoryCache
     */
    private static void removeTokenExpire(String key, MemoryCache memoryCache) {
        if (StringUtil.startsWithIgnoreCase(key, CachePrefixEnum.TokenCache_.toString())) {
            // The cached value is read as text, and its second comma-separated field is parsed as
            // the expiry date-time.
            String cacheExpireDateStr = memoryCache.getByKey(key).toString().split(",")[1];
            Date expireDate = DateUtil.convertToDateTime(cacheExpireDateStr);
            int sub = DateUtil.getSecondDiff(expireDate, DateUtil.getCurrentDate());
            // The entry is removed only when the second difference between the expiry and the
            // current time is negative; zero or a positive difference keeps it.
            boolean isExpire = sub < 0;
            if (isExpire) {
                memoryCache.remove(key);
            }
        }
    }


    /**
     * Drops every local user entry whatever its date, unlike removeExpiredUserCache, which keeps
     * today's keys.
     */
    public static void removeAllUserCache() {
        try {
            Set<String> set = cache.getLocalAllKeys();
            for (String key : set) {
                if (StringUtil.startsWithIgnoreCase(key, CachePrefixEnum.UserCache_.toString())) {
                    cache.removeLocal(key);
                }
            }

        } catch (Exception e) {
            LogUtil.writeLog("清除所有UserCache异常：" + e.toString(), LoginUserCacheHelper.class);
        }
    }

}
