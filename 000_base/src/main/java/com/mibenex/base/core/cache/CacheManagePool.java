/*
 * Hands out one shared MemoryCache per name. The first call for a name creates its cache, and each
 * later call returns that same instance, so callers share its entries.
 */
package com.mibenex.base.core.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One MemoryCache per name.
 */
public class CacheManagePool {

    private static final String DEFAULT_NAME = "defaultCache";
    private static final Map<String, MemoryCache<Object>> pool = new ConcurrentHashMap<String, MemoryCache<Object>>();

    public static MemoryCache<Object> getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public static MemoryCache<Object> getInstance(String name) {
        return pool.computeIfAbsent(name, k -> new MemoryCache<Object>());
    }
}
