/*
 * Stores three Long values and reads back two Longs and a Boolean through one MMKV handle. Callers
 * reach it only through the lazily created singleton returned by getInstance.
 */
package app.battery.store

import app.lottie.codec.Base64Decoder
import com.tencent.mmkv.MMKV
import text.codec.StringDecoder

// Values kept in the default MMKV instance under keys that are decoded at runtime.
class BatteryStore private constructor() {
    /**
     * Opened once per BatteryStore, and the constructor is private, so every caller shares this
     * handle.
     */
    val store: MMKV = MMKV.defaultMMKV()
    fun writeFirstLong(value: Long) {
        store.encode(StringDecoder.decode(byteArrayOf(), 135), value)
    }

    fun writeSecondLong(value: Long) {
        store.encode(Base64Decoder.decode(byteArrayOf(), 131), value)
    }

    fun writeThirdLong(value: Long) {
        store.encode(StringDecoder.decode(byteArrayOf(), 181), value)
    }
    fun readFirstLong(): Long {
        // Returns 0L when nothing is stored under the decoded key.
        return store.decodeLong(StringDecoder.decode(byteArrayOf(), 239), 0L)
    }

    fun readSecondLong(): Long {
        return store.decodeLong(StringDecoder.decode(byteArrayOf(), 139), 0L)
    }

    fun readBoolean(): Boolean {
        // Returns false when nothing is stored under the decoded key.
        return store.decodeBool(StringDecoder.decode(byteArrayOf(), 1), false)
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build exactly one
         * instance.
         */
        private val instance: Lazy<BatteryStore> = lazy { BatteryStore() }
        fun getInstance(): BatteryStore {
            return instance.value
        }
    }
}
