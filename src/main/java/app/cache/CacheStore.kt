package app.cache

import app.lottie.codec.Base64Decoder
import com.tencent.mmkv.MMKV

/**
 * [MMKV]-backed cache store shared across the app.
 */
class CacheStore private constructor() {

    /** Default [MMKV] instance. */
    private val store: MMKV = MMKV.defaultMMKV()

    // ---- Timestamp ----

    /** Persists the given timestamp. */
    fun saveTimestamp(timestamp: Long) {
        store.encode(Base64Decoder.decodeBase64(byteArrayOf(), 74), timestamp)
    }

    // ---- Singleton ----

    companion object {
        private val instance: Lazy<CacheStore> = lazy { CacheStore() }

        /**
         * Returns the lazily-initialized singleton [CacheStore].
         */
        fun getInstance(): CacheStore = instance.value
    }
}
