/*
 * Persists a fetched record under a decoded key through the API client, then puts it into
 * CacheStore so memory matches storage.
 */
package app.api.fetch

import app.base.store.ApiModule
import app.config.online.AtRecord
import support.text.StringDecoder

/**
 * 成功。持久化 + 内存缓存一起写。
 */
object CacheWriteAction : (AtRecord) -> Unit {
    override fun invoke(fallback: AtRecord) {
        ApiModule.client().save(StringDecoder.decodeBytes(byteArrayOf(), 91), fallback)

        CacheStore.store(fallback)
    }
}
