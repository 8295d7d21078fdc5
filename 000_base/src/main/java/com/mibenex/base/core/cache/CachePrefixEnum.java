package com.mibenex.base.core.cache;

/**
 * Key prefixes of cache entries; used through toString().
 */
public enum CachePrefixEnum {
    UserCache_,
    ValidateCode_,
    TokenCache_
}
