// Stands in for Tencent MMKV (com.tencent.mmkv.MMKV), whose native library cannot load on the JVM: each MMKV id keeps its values in the SharedPreferences file of that id.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun decodeBool(key: String): Boolean = decodeBool(key, false)

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = read(defaultValue) { prefs.getBoolean(key, defaultValue) }

    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()

    fun decodeInt(key: String, defaultValue: Int): Int = read(defaultValue) { prefs.getInt(key, defaultValue) }

    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()

    fun decodeLong(key: String, defaultValue: Long): Long = read(defaultValue) { prefs.getLong(key, defaultValue) }

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun decodeString(key: String, defaultValue: String?): String? = read(defaultValue) { prefs.getString(key, defaultValue) }

    // MMKV keeps untyped bytes and never fails a read: a value stored under another type reads as the default
    private inline fun <T> read(defaultValue: T, get: () -> T): T =
        try { get() } catch (e: ClassCastException) { defaultValue }

    companion object {
        private const val DEFAULT_ID = "mmkv.default"

        private var context: Context? = null
        private val instances = HashMap<String, MMKV>()

        @JvmStatic
        fun initialize(context: Context): String {
            val app = context.applicationContext ?: context
            if (this.context !== app) synchronized(instances) { instances.clear() }
            this.context = app
            return app.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV {
            val app = context ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return synchronized(instances) {
                instances.getOrPut(DEFAULT_ID) {
                    MMKV(app.getSharedPreferences(DEFAULT_ID, Context.MODE_PRIVATE))
                }
            }
        }
    }
}
