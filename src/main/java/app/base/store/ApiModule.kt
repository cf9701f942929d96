package app.base.store

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okio.ByteString.Companion.encodeUtf8

/** Stores answers of the server on the device, each as a signed [CacheEntry] under its key. */
object ApiModule {

    fun client(): Client = Client

    object Client {

        private val kv: MMKV
            get() = MMKV.defaultMMKV()

        fun read(key: String): Read = Read(key, null)

        fun save(key: String, value: Any) {
            val json = Gson().toJson(value)
            kv.encode(key, Gson().toJson(CacheEntry(json, json.encodeUtf8().md5().hex(), System.currentTimeMillis())))
        }

        internal fun load(key: String): CacheEntry? = kv.decodeString(key, null)?.let { Gson().fromJson(it, CacheEntry::class.java) }
    }

    class Read(private val key: String, private val default: CacheEntry?) {

        fun withDefault(value: CacheEntry): Read = Read(key, value)

        /** The entry stored under the key, or the default when there is none. */
        fun asObservable(): Observable<CacheEntry> =
            Observable.fromCallable { Client.load(key) ?: checkNotNull(default) }.subscribeOn(Schedulers.io())
    }
}
