/*
 * Keeps an AdminCache in the cache pool named by AdminGlobalCacheManagerName, under
 * AdminGlobalCacheKey unless a key is given. The no-argument setGlobalCache builds a fresh
 * AdminCache from AuthenticateHelper.getAllListResource() and stores it. getGlobalCache reads the
 * entry and, on a miss, rebuilds it and reads again. ClearAdminCache drops the default entry so
 * that the next read repopulates it.
 */
package com.mibenex.system.admin.cache;

import com.mibenex.base.core.cache.CacheManagePool;
import com.mibenex.system.admin.login.AuthenticateHelper;

public class AdminCacheService
{
    public static final String AdminGlobalCacheManagerName = "AdminCacheCacheManager";
    public static final String AdminGlobalCacheKey = "AdminCache_Key";

    public static void setGlobalCache()
    {
        AdminCache adminCacheData = new AdminCache();
        adminCacheData.setResourcesAllList(AuthenticateHelper.getAllListResource());
        setGlobalCache(adminCacheData);
    }

    public static void setGlobalCache(AdminCache adminCache)
    {
        setGlobalCache(AdminGlobalCacheKey, adminCache);
    }

    public static void setGlobalCache(String key, AdminCache adminCache)
    {
        CacheManagePool.getInstance(AdminGlobalCacheManagerName).add(key, adminCache);
    }

    public static AdminCache getGlobalCache()
    {
        return getGlobalCache(AdminGlobalCacheKey);
    }

    public static AdminCache getGlobalCache(String key)
    {
        if (CacheManagePool.getInstance(AdminGlobalCacheManagerName).containKey(key))
        {
            return (AdminCache)CacheManagePool.getInstance(AdminGlobalCacheManagerName).getByKey(key);
        }
        else
        {
            AdminCacheService.setGlobalCache();
            return (AdminCache)CacheManagePool.getInstance(AdminGlobalCacheManagerName).getByKey(key);
        }
    }

    public static boolean ClearAdminCache()
    {
        // Only the default key is removed; entries stored through setGlobalCache(key, ...) under
        // other keys stay in the pool.
        CacheManagePool.getInstance(AdminGlobalCacheManagerName).remove(AdminGlobalCacheKey);
        // The result is true whether or not the key was present.
        return true;
    }
}
