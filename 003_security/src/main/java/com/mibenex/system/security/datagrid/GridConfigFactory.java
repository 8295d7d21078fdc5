/*
 * Serves per-table lists of GridConfig from the memory cache named "gridConfigCache". On a miss it
 * loads the list from GridConfigService and stores it under the table name. Each method looks up
 * that same named cache through CacheManagePool, so entries written by one method are seen by the
 * others. clearCache and clearAllCache drop entries so the next lookup reloads from the service.
 * getAllGridConfigList reads straight from the service and never touches the cache.
 */
package com.mibenex.system.security.datagrid;

import com.mibenex.base.core.cache.CacheManagePool;
import com.mibenex.base.core.cache.MemoryCache;
import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.system.security.impl.model.GridConfig;
import com.mibenex.system.security.impl.services.GridConfigService;

import java.util.List;

/**
 * grid配置内存管理类
 */
public class GridConfigFactory {

    /**
     * Returns the cached list for tableName, or loads and caches it; a key present with a null
     * value is treated like a miss. Example: the first call for "t_user" finds no key, loads from
     * the service, caches the list and returns it, and the next call returns that cached list.
     */
    public static List<GridConfig> getGridConfigList(String tableName) {

        MemoryCache<Object> memoryCache = CacheManagePool.getInstance("gridConfigCache");
        List<GridConfig> gridConfigList;
        // 判断缓存中是否含有当前表名的key
        if (memoryCache.containKey(tableName)) {
            // 如果有则获取缓存
            gridConfigList = getCache(tableName);
            if (gridConfigList != null) //如果对象存在
            {
                return gridConfigList;
            } else {
                gridConfigList = buildCahe(tableName);
                if (gridConfigList != null) {
                    setCache(tableName, gridConfigList);
                    return gridConfigList;
                } else {
                    // Only a null result from the service reaches here. An empty list is non-null,
                    // so it is cached and returned.
                    String message = String.format("DataGridFactory can't create IList<GridConfig> cache");
                    throw new RuntimeException(message);
                }
            }

        } else {
            gridConfigList = buildCahe(tableName);
            if (gridConfigList != null) {
                setCache(tableName, gridConfigList);
                return gridConfigList;
            } else {
                String message = String.format("CurrentLoginFactory can't create IList<GridConfig> cache");
                throw new RuntimeException(message);
            }
        }
    }

    public static List<GridConfig> getAllGridConfigList(){
        GridConfigService service = AppUtil.getBean(GridConfigService.class);
        return service.getAll();
    }

    /**
     * Any existing entry is removed before adding, so add never meets an existing entry for the
     * key.
     */
    private static void setCache(String tableName, List<GridConfig> gridConfigList) {
        MemoryCache<Object> memoryCache = CacheManagePool.getInstance("gridConfigCache");
        // 判断缓存中是否含有表名的key
        if (memoryCache.containKey(tableName)) {
            // 如果有表名的key值，则清除表名的key值
            memoryCache.remove(tableName);
        }
        memoryCache.add(tableName, gridConfigList);
    }

    private static List<GridConfig> getCache(String tableName) {
        MemoryCache<Object> memoryCache = CacheManagePool.getInstance("gridConfigCache");// 获取内存缓存实例
        // 判断缓存中是否含有当前表名的key值
        if (memoryCache.containKey(tableName))
            return (List<GridConfig>) memoryCache.getByKey(tableName);
        else
            return null;
    }

    public static boolean containKey(String tableName) {
        MemoryCache<Object> memoryCache = CacheManagePool.getInstance("gridConfigCache");
        return memoryCache.containKey(tableName);
    }

    /**
     * Reads from the service on every call; caching is done by the callers through setCache.
     */
    private static List<GridConfig> buildCahe(String tableName) {
        GridConfigService service = AppUtil.getBean(GridConfigService.class);
        return service.getListByTableName(tableName);
    }

    public static void clearAllCache() {
        MemoryCache<Object> memoryCache = CacheManagePool.getInstance("gridConfigCache");
        memoryCache.clearAll();
    }

    public static void clearCache(String tableName){
        MemoryCache<Object> memoryCache = CacheManagePool.getInstance("gridConfigCache");
        memoryCache.remove(tableName);
    }
}
