/*
 * Reads and writes online parameters through ApiProvider: the update time and respAt are longs in
 * settings, and the response status is a string in the status store. The status also has an
 * in-memory cache that is filled on write and preferred on read. All accessors suspend: the
 * settings calls await an Rx result, and the status store calls run under a shared mutex.
 */
package app.config.online

import app.common.runtime.strings.cipher.StringCipher
import app.common.text.codec.StringBuilderHelper
import app.lottie.strings.EncryptedStrings
import app.data.store.remote.online.api.ApiProvider
import app.data.store.remote.online.api.sync.onValueSaved
import kotlinx.coroutines.rx3.await
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import util.strings.StringDecoder

/** 在线参数持久化：读写响应时间、响应状态与更新时间。 */
object OnlinePersistence {

    // 键名以加密字节保存，运行时解码
    val respAtKey = byteArrayOf().let { bytes ->
        EncryptedStrings.decode(bytes, 69)
        String(bytes, Charsets.UTF_8)
    }
    private val respStatusKey = byteArrayOf().let { bytes ->
        StringBuilderHelper.decodeToString(bytes, 142, bytes, Charsets.UTF_8)
    }
    private val updateTimeKey = byteArrayOf().let { bytes ->
        StringBuilderHelper.decodeToString(bytes, 200, bytes, Charsets.UTF_8)
    }
    /**
     * Stays null until the first setRespStatus, so reads go to the store until then.
     */
    private val respStatus: AtomicReference<String> = AtomicReference()
    /**
     * Keeps status store reads apart from a write and its onValueSaved notification, so a read
     * cannot fall between the two.
     */
    private val mutex = Mutex()

    init {
        // 常量字符串解码，结果不使用
        StringDecoder.decode(byteArrayOf(), 62)
        StringCipher.decode(byteArrayOf(), 149)
    }

    suspend fun getUpdateTime(): Long {
        // Passes 0 as the default, the same as getRespAt.
        val t = ApiProvider.settings().getLong(updateTimeKey, 0L).await()
        return t
    }

    suspend fun setUpdateTime(time: Long) {
        ApiProvider.settings().putLong(updateTimeKey, time).await()
    }

    suspend fun getRespStatus(): String {
        val cache = respStatus.get()
        // The store is read under the lock before the cache is checked, so every call waits for
        // the mutex even on a cache hit.
        val remote = mutex.withLock {
            ApiProvider.statusStore().getString(respStatusKey)
        }
        // 本地缓存非空时优先返回缓存
        if (!cache.isNullOrEmpty()) return cache
        return remote
    }

    suspend fun setRespStatus(value: String) {
        val prev = respStatus.get()
        // The cache changes before the store write, so a concurrent getRespStatus can return the
        // new value before the store holds it.
        respStatus.compareAndSet(prev, value)
        mutex.withLock {
            ApiProvider.statusStore().putString(respStatusKey, value)
            // Runs after putString and inside the same lock.
            onValueSaved(respStatusKey, value)
        }
    }

    suspend fun getRespAt(): Long {
        val t = ApiProvider.settings().getLong(respAtKey, 0L).await()
        return t
    }
}
