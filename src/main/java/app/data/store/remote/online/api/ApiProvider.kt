/*
 * Reads and writes longs and strings in the default MMKV store. Long access is wrapped in Rx types
 * that run on subscription, while string access runs at once.
 */
package app.data.store.remote.online.api

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** The online config's times and status kept on the device. */
object ApiProvider {

    /**
     * The default store is fetched again on each access rather than held in a field.
     */
    private val kv: MMKV
        get() = MMKV.defaultMMKV()

    /**
     * settings, statusStore and storage all return this same object, so each name reaches the one
     * store.
     */
    fun settings(): ApiProvider = this

    fun statusStore(): ApiProvider = this

    fun storage(): ApiProvider = this

    fun getLong(key: String, defaultValue: Long): Single<Long> = Single.fromCallable { kv.decodeLong(key, defaultValue) }

    fun putLong(key: String, value: Long): Completable = Completable.fromAction { kv.encode(key, value) }

    /**
     * A missing key reads as an empty string.
     */
    fun getString(key: String): String = kv.decodeString(key, null).orEmpty()

    fun putString(key: String, value: String) {
        kv.encode(key, value)
    }
}
