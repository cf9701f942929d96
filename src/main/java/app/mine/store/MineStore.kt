/*
 * Wraps the default MMKV instance in a single lazily built MineStore.
 */
package app.mine.store

import com.tencent.mmkv.MMKV

class MineStore private constructor() {
    val mmkv: MMKV = MMKV.defaultMMKV()


    companion object {
        val lazyStore = lazy { MineStore() }
    }
}
