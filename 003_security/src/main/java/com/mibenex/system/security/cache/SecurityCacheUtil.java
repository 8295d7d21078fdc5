/*
 * Keeps security data in one named in-memory cache, taken from the cache pool when the class loads
 * and shared by every static method. The security holder sits under a fixed key and is built
 * lazily: a read that finds no entry rebuilds it. Other callers store objects under their own keys
 * through the generic set, get and clear methods.
 */
package com.mibenex.system.security.cache;

import com.mibenex.base.core.cache.CacheManagePool;
import com.mibenex.base.core.cache.MemoryCache;
import com.mibenex.system.security.entity.SystemConfiguration;

/**
 * 系统权限缓存
 * 
 */
public class SecurityCacheUtil {
    private static MemoryCache cache = CacheManagePool.getInstance("securityCache");
    public static final String cacheKey = "SecurityCache_421CBDC1-2AE8-4408-ADF7-C7D4A890EE6F";
    public static final String dataDictCacheKey = "DataDict_CacheKey";

    public static final String taskJobCacheKey = "TaskJob_CacheKey";
    public static final String appSystemConfigCacheKey = "AppSystemConfig_CacheKey";

    public static void buildCacheData() {
        // Empties the whole cache, so entries under the other keys are dropped along with the
        // security entry.
        cache.clearAll();
        // This local variable hides the static field, so from here on cache means the new holder
        // and not the memory cache.
        SecurityCache cache = new SecurityCache();
        SystemConfiguration sys = new SystemConfiguration();
        sys.initailSystemConfiguration();
        cache.setSystemConfiguration(sys);
        setSecurityCache(cache);
    }

    public static void setSecurityCache(SecurityCache securityCache) {
        setCache(cacheKey, securityCache);
    }

    public static SecurityCache getSecurityCache() {
        if (cache.containKey(cacheKey)) {
            return (SecurityCache) cache.getByKey(cacheKey);
        }
        buildCacheData();
        return (SecurityCache) cache.getByKey(cacheKey);
    }

    /**
     * Any existing entry is removed first, so the new value replaces the old one.
     */
    public static void setCache(String key, Object target) {
        if (cache.containKey(key)) {
            cache.remove(key);
        }
        cache.add(key, target);
    }

    public static Object getCache(String key) {
        if (cache.containKey(key)) {
            return cache.getByKey(key);
        }
        return null;
    }

    /**
     * Returns true whether or not an entry was removed; the next getSecurityCache call rebuilds
     * the entry.
     */
    public static boolean clearSecurityCache() {
        if (cache.containKey(cacheKey)) {
            cache.remove(cacheKey);
        }
        return true;
    }

    public static boolean clearCache(String key) {
        if (cache.containKey(key)) {
            cache.remove(key);
        }
        return true;
    }
}
