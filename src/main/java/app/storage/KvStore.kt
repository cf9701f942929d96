/*
 * Holds one default MMKV instance, exposed as kv, mmkv and store. The companion builds a shared
 * KvStore lazily.
 */
package app.storage

import com.tencent.mmkv.MMKV

/**
 * 使用键值存储的工具类，基于腾讯 MMKV。
 */
class KvStore {

    companion object {
        val instance: KvStore by lazy(KvStoreFactory)

        operator fun invoke(): KvStore = instance
    }

    val kv: MMKV = MMKV.defaultMMKV()

    val mmkv: MMKV
        get() = kv

    val store: MMKV
        get() = kv

}
