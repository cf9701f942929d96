package app.core.storage

import com.tencent.mmkv.MMKV

/** Flags and numbers kept on the device. */
object PrefStore {

    private val kv: MMKV
        get() = MMKV.defaultMMKV()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = kv.decodeBool(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun getLong(key: String, defaultValue: Long): Long = kv.decodeLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        kv.encode(key, value)
    }
}
