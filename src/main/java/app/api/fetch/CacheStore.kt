/*
 * Keeps the latest AtRecord in a LiveData2 seeded with an empty record. refresh reads the
 * persisted CacheEntry, or an empty-string entry when there is none, and hands it to
 * CacheLoadAction on the main thread. store, called by both actions, logs a value from the current
 * record and then replaces it, holding the same object lock as currentEntry.
 */
package app.api.fetch

import app.base.store.ApiModule
import app.base.store.AppLog
import app.base.store.CacheEntry
import app.config.online.AtRecord
import app.lottie.codec.Base64Decoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import support.live.LiveData2
import support.text.StringDecoder

/**
 * 最新的配置缓存。
 *
 * 用法：
 *   - 请求成功后：[CacheStore.store] → 写内存
 *   - 刷新：[CacheStore.refresh] → 读取缓存条目，失效则发请求，成功后自动写入
 *   - 读缓存：[CacheStore.currentEntry]
 *   - 观察缓存：[CacheStore.cacheAlias]
 */
object CacheStore {
    init {
        // 仅执行解码，结果未使用
        Base64Decoder.decodeBase64(byteArrayOf(), 47)
        StringDecoder.decodeBytes(byteArrayOf(), 15)
    }

    val instance: CacheStore
        get() = this

    val emptyEntry = AtRecord()
    /**
     * Readers see the empty record until the first store.
     */
    val cacheHolder = LiveData2(emptyEntry)
    val cacheAlias get() = cacheHolder

    /** 发起缓存刷新请求；内部异步：读取缓存条目，必要时发请求 + 成功后写入。 */
    fun refresh() {
        val request = ApiModule.client().read(Base64Decoder.decodeBase64(byteArrayOf(), 202)).withDefault(CacheEntry("")).asObservable()
        request.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = CacheLoadAction)
    }

    /**
     * Falls back to emptyEntry if the holder yields null, and shares the lock with store so a read
     * does not overlap its write.
     */
    @Synchronized
    fun currentEntry(): AtRecord = cacheHolder.get() ?: emptyEntry
}

/** 写入请求成功的配置。 */
fun CacheStore.store(remote1: AtRecord) {
    synchronized(this) {
        // Referencing the object only forces its initialization before the log and update.
        app.update.check.UpdateSettings
        // Logs a value from the record being replaced, not from the new one.
        AppLog.logger.log(StringDecoder.decodeBytes(byteArrayOf(), 133), currentEntry().checkReportCtr())
        cacheHolder.set(remote1)
    }
}
