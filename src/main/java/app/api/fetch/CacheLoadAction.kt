/*
 * Handles a cache entry read by CacheStore.refresh. A signed entry whose timestamp lies within
 * five seconds of now is parsed from its JSON and stored straight into CacheStore. Otherwise a
 * signed request is built from app and device fields, and the response goes through ResponseMapper
 * to CacheWriteAction on the main thread, with failures going to ErrorLogAction.
 */
package app.api.fetch

import android.provider.Settings
import app.base.di.AppComponentHolder
import app.base.log.ConfigValueFactory
import app.base.store.CacheEntry
import app.config.online.AtRecord
import app.config.online.RequestSigner
import app.config.online.SessionManager
import app.data.AppProxy
import app.device.DeviceChecks
import app.lottie.codec.Base64Decoder
import com.alibaba.fastjson.JSON
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import support.text.StringDecoder
import kotlin.math.abs

/**
 * 读取到缓存条目后的分支：
 *   1. 缓存有效且未过期 → 解析后直接写入 [CacheStore]；
 *   2. 否则 → 签名发请求 → 成功后写回存储 + 内存。
 */
object CacheLoadAction : (CacheEntry) -> Unit {
    override fun invoke(fallback: CacheEntry) {
        // abs makes a timestamp up to 5 s in the future count as fresh too: with now 10_000, a
        // timestamp of 6_000 gives 4_000 < 5_000 (fresh), while 4_000 gives 6_000 (not fresh). An
        // entry with an empty sign is never fresh.
        val fresh =
            fallback.sign.isNotEmpty() &&
                abs(System.currentTimeMillis() - fallback.timestamp) < 5_000L   // 缓存 5 秒

        if (fresh) {
            // The record comes from the cached JSON with no network call, and a parse failure
            // throws from here.
            val record = JSON.parseObject(fallback.json, AtRecord::class.java)
            CacheStore.store(record)
            return
        }

        // 缓存无效或已过期 → 发请求
        if (SessionManager.baseUrl.isEmpty()) return
        // apiLazy is only read after the base URL check, so with no base URL nothing is fetched or
        // stored.
        val api = SessionManager.apiLazy.value
        // The signed map includes the current time in milliseconds, so each call produces a new
        // sign.
        val sign = RequestSigner.sign(
            mapOf(
                Base64Decoder.decodeBase64(byteArrayOf(), 219) to AppProxy.appId,
                StringDecoder.decodeBytes(byteArrayOf(), 7) to AppProxy.brand,
                StringDecoder.decodeBytes(byteArrayOf(), 38) to Base64Decoder.decodeBase64(byteArrayOf(), 43),
                Base64Decoder.decodeBase64(byteArrayOf(), 218) to System.currentTimeMillis().toString(),
                StringDecoder.decodeBytes(byteArrayOf(), 186) to AppProxy.channel,
                Base64Decoder.decodeBase64(byteArrayOf(), 46) to AppProxy.sessionId,
                StringDecoder.decodeBytes(byteArrayOf(), 215) to DeviceChecks.info().displayValue,
                Base64Decoder.decodeBase64(byteArrayOf(), 214) to Settings.Secure.getString(
                    AppComponentHolder.baseAppComponent.appContext().getContentResolver(),
                    Base64Decoder.decodeBase64(byteArrayOf(), 85)
                )
            )
        )
        // The sign is recorded through ConfigValueFactory, behind a decoded prefix, before the
        // request is made.
        ConfigValueFactory.put(StringDecoder.decodeBytes(byteArrayOf(), 139), Base64Decoder.decodeBase64(byteArrayOf(), 208) + sign)
        // The mapping runs before observeOn, so ResponseMapper errors also reach ErrorLogAction,
        // and CacheWriteAction saves on the main thread.
        api.fetchAtActive(sign)
            .map(ResponseMapper.instance)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = ErrorLogAction, onNext = CacheWriteAction)
    }
}
