/*
 * Base for ad load tasks. It holds the delivered ad, copies that ad's data back onto the request,
 * and turns timeout and finish events into reporter callbacks. setAd stops the timeout when an ad
 * arrives, and destroy cancels the timer and releases the ad.
 */
package app.ad.loader.task

import ad.core.callback.AdCallbackReporter
import ad.slot.model.support.AdIdentity
import ad.slot.model.support.AdRequest
import app.ad.load.impl.LabelProvider
import app.ad.nativead.NativeAdWrapper
import app.logging.sink.Log2
import app.text.codec.bytes.core.ByteDecoder
import app.text.concat.core.StringConcat
import ads.config.helper.AdConfigHelper
import com.vellafen.apiimpl.ad.entity.AdStatus
import strings.codec.StringDecoder

abstract class BaseAdLoader(open val config: AdRequest, open val slot: AdIdentity) : AdCallbackReporter(slot.adUnit), AdLoader {
    /**
     * Null until setAd receives an ad. AdTaskLoader checks it to decide whether the load produced
     * an ad.
     */
    var adInstance: NativeAdWrapper? = null

    open fun destroy() {
        cancelTimer()
        adInstance?.release()
    }

    override fun getSlotConfig(): AdIdentity = slot

    override fun setAd(ad: NativeAdWrapper?) {
        Log2.info(
            LabelProvider.instance,
            ByteDecoder.decode(byteArrayOf(), 142),
            ByteDecoder.decode(byteArrayOf(), 116) + ad?.adId
        )
        // The field is overwritten even with null. Only a non-null ad cancels the timeout and
        // updates the request.
        this.adInstance = ad
        if (ad != null) {
            cancelTimer()
            val config = AdConfigHelper
            val adParam = ad.adParam
            val requestConfig = this.config
            if (adParam != null) {
                val adSource = config.toAdSource(adParam)
                requestConfig.source = adSource
                requestConfig.requestId = adParam.ecpm
                val param = requestConfig.extras
                if (param != null) {
                    // Every request extra is copied onto the ad. The casts throw if any key or
                    // value is not a String.
                    for ((key, value) in param.entries) {
                        adParam.setExtraInfo(key as String, value as String)
                    }
                }
            }
        }
    }

    /**
     * After the base timeout handling runs, a timeout is reported as ERROR through the same
     * callback path as other failures.
     */
    override fun onTimeout() {
        super.onTimeout()
        val err = StringDecoder.decodeBytes(byteArrayOf(), 198)
        Log2.info(
            LabelProvider.instance, this.logTag,
            StringConcat.joinDecoded(
                byteArrayOf(), 54, StringBuilder().append(StringDecoder.decodeBytes(byteArrayOf(), 32)).append(elapsedTime)
            )
        )
        notifyCallback(AdStatus.ERROR, err)
    }

    /**
     * Every status goes straight to notifyCallback. AdTaskLoader's start uses this to report
     * LOAD_START.
     */
    override fun onFinish(status: AdStatus, msg: String) {
        notifyCallback(status, msg)
    }


    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept.
            ByteDecoder.decode(byteArrayOf(), 58)
        }
    }
}
