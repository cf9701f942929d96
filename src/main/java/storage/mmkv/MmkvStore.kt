/*
 * Shares one lazily built holder of the default MMKV instance.
 */
package storage.mmkv

import com.tencent.mmkv.MMKV

/**
 * 必须在Application中初始化 MMKV.initialize(this)
 */
class MmkvStore private constructor() {

    companion object{
        val instance: MmkvStore by lazy { MmkvStore() }
    }

    val store: MMKV = MMKV.defaultMMKV()
}
