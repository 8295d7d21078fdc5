package com.mibenex.base.core.cache;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An in-process cache with two tiers: the shared tier (add, getByKey, ...) and the local
 * tier (addLocal, getLocalByKey, ...). The shared-tier reads also see local entries.
 */
public class MemoryCache<T> {

    private final Map<String, T> shared = new ConcurrentHashMap<String, T>();
    private final Map<String, T> local = new ConcurrentHashMap<String, T>();

    public void add(String key, T value) {
        shared.put(key, value);
    }

    public void addLocal(String key, T value) {
        local.put(key, value);
    }

    public boolean containKey(String key) {
        return shared.containsKey(key) || local.containsKey(key);
    }

    public boolean containLocalKey(String key) {
        return local.containsKey(key);
    }

    /** The value, or null when absent. */
    public T getByKey(String key) {
        T value = shared.get(key);
        return value != null ? value : local.get(key);
    }

    public T getLocalByKey(String key) {
        return local.get(key);
    }

    /** Removes the key from both tiers. */
    public void remove(String key) {
        shared.remove(key);
        local.remove(key);
    }

    public void removeLocal(String key) {
        local.remove(key);
    }

    /** A copy of the keys of both tiers, safe to iterate while removing. */
    public Set<String> getAllKeys() {
        Set<String> keys = new HashSet<String>(shared.keySet());
        keys.addAll(local.keySet());
        return keys;
    }

    /** A copy of the local keys. */
    public Set<String> getLocalAllKeys() {
        return new HashSet<String>(local.keySet());
    }

    /** The keys that start with prefix; there is no Redis, so the keys held here. */
    public Set<String> getRedisAllPrefixKeys(String prefix) {
        Set<String> keys = new HashSet<String>();
        for (String key : getAllKeys()) {
            if (key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }

    public void clearAll() {
        shared.clear();
        local.clear();
    }
}
