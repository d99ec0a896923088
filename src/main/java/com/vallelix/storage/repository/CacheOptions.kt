/*
 * Only declares the three constants; what each one does is decided by the code that reads them.
 */
package com.vallelix.storage.repository

/**
 * Where a repository answers a detail request from: the local cache only, the cache first and then
 * the server, or the server only (its answer still updates the cache).
 */
enum class CacheOptions {
    CACHE_ONLY,
    CACHE_AND_UPDATE,
    UPDATE_ONLY
}
