package app.storage

import com.tencent.mmkv.MMKV

/**
 * 使用键值存储的工具类，基于腾讯 MMKV。
 */
class KvStore {

    companion object {
        val instance: KvStore by lazy(KvStoreFactory)
    }

    val kv: MMKV = MMKV.defaultMMKV()

}
