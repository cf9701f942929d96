package com.common.core.lib.cache.store.db

import android.content.Context
import app.cache.util.AppContextHolder

/** A cached text and the time it was stored. */
class CacheEntry(val content: String, val cacheTime: Long)

/** Keeps texts by key with the time they were stored. */
class CacheStore(context: Context) {

    private val prefs = context.getSharedPreferences("cache_store", Context.MODE_PRIVATE)

    fun get(key: String): CacheEntry? {
        val content = prefs.getString(key, null) ?: return null
        return CacheEntry(content, prefs.getLong("$key#time", 0L))
    }

    fun put(key: String, content: String) {
        prefs.edit().putString(key, content).putLong("$key#time", System.currentTimeMillis()).apply()
    }
}

private val store by lazy { CacheStore(AppContextHolder.getContext()) }

fun cacheStore(): CacheStore = store
