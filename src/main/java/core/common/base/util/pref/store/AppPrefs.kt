/*
 * Reads and writes int, long and boolean values by key. Getters return defaultValue when the key
 * has no stored value, and each put overwrites any earlier value under that key.
 */
package core.common.base.util.pref.store

import com.tencent.mmkv.MMKV

/**
 * Simple values kept in the default MMKV instance.
 */
object AppPrefs {

    /**
     * Fetched on every access instead of cached, so MMKV must be initialized before any call here.
     */
    private val kv: MMKV
        get() = MMKV.defaultMMKV()

    fun getInt(key: String, defaultValue: Int): Int = kv.decodeInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        kv.encode(key, value)
    }

    fun getLong(key: String, defaultValue: Long): Long = kv.decodeLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        kv.encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = kv.decodeBool(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }
}
