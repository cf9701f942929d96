package ad.core.callback

import ad.core.pool.AdReadyCache
import ads.config.helper.AdConfigHelper
import app.ad.nativead.NativeAdWrapper
import app.ad.load.impl.LabelProvider
import ad.slot.model.support.AdIdentity
import app.logging.sink.Log2
import app.cache.core.manager.AdCacheManager
import app.cache.core.manager.CacheEntry
import app.text.builder.util.StringBuilderHelper
import app.text.decode.bytes.impl.ByteStringDecoder
import codec.strings.StringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import com.vimedia.ad.common.AdError

/**
 * Tracks one load attempt for the slot in config, reporting each stage through notifyCallback from
 * AdCallbackBase, and acts as the Loader that AdCacheManager calls.
 */
open class AdLoader(
    val config: AdIdentity
    , val timeoutMillis: Long = 30000 // 超时时间：30秒
) : AdCallbackBase(), AdCacheManager.Loader {

    /**
     * The log tag ends with the slot's adUnit and a closing bracket, so every log line below can
     * be matched to its slot.
     */
    private val logTag = ByteStringDecoder.decode(byteArrayOf(), 26) + config.adUnit + ']'

    /**
     * Holds the last error passed to setError. load reads its detail when it reports a failure and
     * uses an empty string while the error is still null.
     */
    private var error: AdError? = null

    /**
     * The timeout clock starts as soon as the object is built, not when startLoading runs, so time
     * before loading begins also counts toward timeoutMillis.
     */
    init {
        startTimer(timeoutMillis)
    }

    fun setError(error: AdError) {
        this.error = error
    }

    fun startLoading() {
        Log2.info(
            LabelProvider.instance,
            logTag,
            StringBuilderHelper.appendDecoded(
                byteArrayOf(),
                213,
                StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 41)).append(elapsedTime)
            )
        )
        // LOADING is sent after the elapsed time is logged, so listeners see the start before any
        // result arrives.
        notifyCallback(AdStatus.LOADING)
    }

    override fun onSuccess(result: ADParam?) {
        Log2.info(
            LabelProvider.instance,
            logTag,
            StringBuilderHelper.appendDecodedText(
                byteArrayOf(),
                157,
                StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 23)).append(elapsedTime)
            )
        )
        // A null result still reaches LOAD_SUCCESS below. Only a non-null result is wrapped and
        // stored, and only when AdConfigHelper.isCached accepts this slot.
        if (result != null) {
            if (AdConfigHelper.isCached(config)) {
                AdConfigHelper.updateStatus(result, AdStatus.SHOW_SUCCESS)
                val wrapper = NativeAdWrapper(config, result)
                // Keep the loaded ad in the ready cache under the slot's key
                AdReadyCache.instance.readyAds.getOrPut(config.label) { ArrayList() }.add(wrapper)
            }
        }
        notifyCallback(AdStatus.LOAD_SUCCESS)
    }

    override fun load() {
        Log2.info(
            LabelProvider.instance,
            logTag,
            StringBuilderHelper.appendDecoded(
                byteArrayOf(),
                226,
                StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 230)).append(elapsedTime)
            )
        )
        // LOAD_FAILED is reported only while isFailed is false. LOAD_END is always sent, and the
        // timer is cancelled only after that.
        if (!isFailed.get()) {
            notifyCallback(AdStatus.LOAD_FAILED, error?.getDetail() ?: "")
        }
        notifyCallback(AdStatus.LOAD_END)
        cancelTimer()
    }

    /**
     * Runs when the timer started in init expires. It reports LOAD_FAILED with a fixed message,
     * then LOAD_END, without checking isFailed or cancelling the timer.
     */
    override fun onTimeout() {
        Log2.info(LabelProvider.instance, logTag, ByteStringDecoder.decode(byteArrayOf(), 33))
        notifyCallback(AdStatus.LOAD_FAILED, StringDecoder.decode(byteArrayOf(), 206))
        notifyCallback(AdStatus.LOAD_END)
    }

    /**
     * Builds one line from the param's position, type, strategy, platform, id and ecpm, or uses
     * fixed text when param is null. A null next prints as null.
     */
    override fun logRequest(param: ADParam?, next: CacheEntry?) {
        val info: String =
            if (param == null) ByteStringDecoder.decode(byteArrayOf(), 57) else (StringDecoder.decode(
                byteArrayOf(),
                149
            )
                    + param.positionName
                    + ByteStringDecoder.decode(byteArrayOf(), 9)
                    + param.type
                    + StringDecoder.decode(byteArrayOf(), 177)
                    + param.strategyName
                    + ByteStringDecoder.decode(byteArrayOf(), 163)
                    + param.platformName
                    + StringDecoder.decode(byteArrayOf(), 73)
                    + param.id
                    + StringDecoder.decode(byteArrayOf(), 236)
                    + param.ecpm)
        Log2.info(
            LabelProvider.instance,
            logTag,
            ByteStringDecoder.decode(
                byteArrayOf(),
                44
            ) + info + ByteStringDecoder.decode(
                byteArrayOf(),
                114
            ) + next?.getValue()
        )
    }

    /**
     * Logs the value of the given cache entry under this slot's tag.
     */
    fun logResult(next: CacheEntry) {
        Log2.info(
            LabelProvider.instance,
            logTag,
            ByteStringDecoder.decode(byteArrayOf(), 167) + next.getValue()
        )
    }
}
