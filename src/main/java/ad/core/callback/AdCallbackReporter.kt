/*
 * Turns each ad lifecycle callback into one log line under a tag tied to the placement, then
 * forwards a matching AdStatus through the inherited notifyCallback. Each log line ends with the
 * inherited elapsedTime. Show failures are forwarded only while the inherited isShowing flag is
 * false. reportClose and reportShowError let other code report a close or a show error without a
 * listener callback.
 */
package ad.core.callback

import app.ads.core.listener.AdError
import app.ads.core.listener.callback.AdListener
import app.ad.load.impl.LabelProvider
import app.logging.sink.Log2
import app.text.builder.impl.StringBuilderHelper
import app.lottie.codec.Base64Decoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import common.strings.StringDecoder

/**
 * Ad 生命周期上报器。
 * 上报标签包含创建时传入的位点。
 */
open class AdCallbackReporter(
    private val placementId: String,
) : AdCallbackBase(), AdListener {
    /**
     * The tag is a decoded prefix, then placementId, then "]", so log lines from different
     * placements can be told apart.
     */
    protected val logTag: String = StringDecoder.decryptBytes(byteArrayOf(),
        32
    ) + placementId + "]"

    /**
     * A reward becomes AdStatus.REWARD with no tag. Clicks, show success and close are handled the
     * same way below.
     */
    override fun onReward(item: ADParam) {
        Log2.info(LabelProvider.instance, logTag, StringBuilderHelper.appendAndBuild(byteArrayOf(), 63, StringBuilder().append(Base64Decoder.decodeBase64(
            byteArrayOf(),
            252
        )).append(elapsedTime)))
        notifyCallback(AdStatus.REWARD)
    }

    /**
     * The item may be null here, unlike the other callbacks, and it is never read.
     */
    override fun onAdClicked(item: ADParam?) {
        Log2.info(LabelProvider.instance, logTag, StringBuilderHelper.appendAndToString(byteArrayOf(), 236, StringBuilder().append(StringDecoder.decryptBytes(
            byteArrayOf(),
            86
        )).append(elapsedTime)))
        notifyCallback(AdStatus.CLICK)
    }

    override fun onShowSuccess(item: ADParam) {
        Log2.info(LabelProvider.instance, logTag, StringBuilderHelper.appendAndToString(byteArrayOf(), 233, StringBuilder().append(StringDecoder.decryptBytes(
            byteArrayOf(),
            202
        )).append(elapsedTime)))
        notifyCallback(AdStatus.SHOW_SUCCESS)
    }

    override fun onAdClosed(item: ADParam) {
        Log2.info(LabelProvider.instance, logTag, StringBuilderHelper.appendAndBuild(byteArrayOf(), 129, StringBuilder().append(Base64Decoder.decodeBase64(
            byteArrayOf(),
            222
        )).append(elapsedTime)))
        notifyCallback(AdStatus.CLOSE)
    }

    /**
     * The failure detail is logged through a safe call, so a null error logs "null" instead of
     * throwing.
     */
    override fun onShowFailed(item: ADParam, error: AdError?) {
        Log2.info(LabelProvider.instance, logTag, StringBuilder().append(Base64Decoder.decodeBase64(
            byteArrayOf(),
            90
        )).append(elapsedTime).append(StringDecoder.decryptBytes(byteArrayOf(), 43)).append(error?.getDetail()).toString())
        // While isShowing is true, the failure is only logged and no SHOW_FAILED status goes out.
        if (!isShowing.get()) {
            notifyCallback(AdStatus.SHOW_FAILED)
        }
    }

    /**
     * Unlike onAdClosed, this passes a tag along with CLOSE; when no tag is given, a decoded
     * default is used.
     */
    fun reportClose(tag: String = StringDecoder.decryptBytes(byteArrayOf(), 181)) {
        Log2.info(LabelProvider.instance, logTag, StringBuilderHelper.appendAndBuild(byteArrayOf(), 218, StringBuilder().append(Base64Decoder.decodeBase64(
            byteArrayOf(),
            236
        )).append(elapsedTime)))
        notifyCallback(AdStatus.CLOSE, tag)
    }

    fun reportShowError(error: AdError) {
        Log2.info(LabelProvider.instance, logTag, StringDecoder.decryptBytes(byteArrayOf(), 22) + elapsedTime +
                StringDecoder.decryptBytes(byteArrayOf(), 202) + error.getDetail())
        // This has the same isShowing rule as onShowFailed, but error is non-null here.
        if (!isShowing.get()) {
            notifyCallback(AdStatus.SHOW_FAILED)
        }
    }

    /**
     * A timeout is reported as AdStatus.ERROR with a fixed decoded tag, not as a failure of its
     * own kind.
     */
    override fun onTimeout() {
        Log2.info(LabelProvider.instance, logTag, StringBuilderHelper.appendAndToString(byteArrayOf(), 120, StringBuilder().append(StringDecoder.decryptBytes(
            byteArrayOf(),
            135
        )).append(elapsedTime)))
        notifyCallback(AdStatus.ERROR, Base64Decoder.decodeBase64(byteArrayOf(), 231))
    }
}
