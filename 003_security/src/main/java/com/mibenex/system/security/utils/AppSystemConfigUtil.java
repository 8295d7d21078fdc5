/*
 * Holds one AppSystemConfig per corp ID in the security cache and loads the cache lazily. A lookup
 * that misses reloads every config from the service, then reads the cache again.
 */
package com.mibenex.system.security.utils;

import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.DebugUtil;
import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.base.core.web.RequestContext;
import com.mibenex.system.security.cache.SecurityCacheUtil;
import com.mibenex.system.security.impl.iservices.IAppSystemConfigService;
import com.mibenex.system.security.impl.model.AppSystemConfig;

import java.util.List;

public class AppSystemConfigUtil {

    /** cache key */
    public static String appSystemConfigCacheKey = "AppSystemConfig_CacheKey";

    /**
     * 获取缓存数据
     * @param corpId 租户号
     * @return  AppConfig
     */
    public static AppSystemConfig getCacheModelByCorpId(String corpId) {
        // Each entry's key is the shared prefix, an underscore and the corp ID; refreshCache must
        // build exactly the same key.
        String key = appSystemConfigCacheKey + "_" + corpId;
        Object options = SecurityCacheUtil.getCache(key);
        // Any miss reloads every config from the service. A corp ID with no config therefore
        // triggers a full reload on every call and still returns null.
        if(options == null) {
            AppSystemConfigUtil.refreshCache();
            options = SecurityCacheUtil.getCache(key);
        }
        if(DebugUtil.isDebug)
            DebugUtil.addHereCostTime("AppSystemConfigUtil getCacheModelByCorpId", RequestContext.getHttpServletRequest());

        if(options != null) {
            return (AppSystemConfig)options;
        }else{
            return null;
        }
    }

    /**
     * <pre>
     * 描述：刷新缓存数据
     * </pre>
     */
    public static void refreshCache() {
        IAppSystemConfigService configOptionsService = AppUtil.getBean(IAppSystemConfigService.class);
        List<AppSystemConfig> list = configOptionsService.getAll();
        System.out.println(DateUtil.getCurrentDateTime() + " refreshCache AppSystemConfigUtil: "+ list.size());
        for(AppSystemConfig appSystemConfig : list) {
            // Entries are only added or overwritten here. A config that the service no longer
            // returns keeps its older cached entry.
            SecurityCacheUtil.setCache(appSystemConfigCacheKey + "_" + appSystemConfig.getCorpId(), appSystemConfig);
        }
    }
}
