/*
 * Adapts AdListener events to a single AdStatus lambda. Each override writes one log line under a
 * shared logger tag, then invokes the callback with the matching status. The log is written before
 * the callback, so it appears even if the callback throws.
 */
package app.ad.callback

import app.common.base.core.log.config.ConfigValueFactory
import app.lottie.codec.Base64Decoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import support.codec.StringDecoder

class AdStatusForwarder(@JvmField val callback: (AdStatus) -> Unit) : AdListenerBase() {
    /**
     * A shown ad is reported as NORMAL rather than a separate shown status.
     */
    override fun onShow() {
        ConfigValueFactory.getLogger(StringDecoder.decodeBytes(byteArrayOf(), 195)).log(StringDecoder.decodeBytes(byteArrayOf(), 128))
        callback(AdStatus.NORMAL)
    }

    override fun onLoadEnd() {
        ConfigValueFactory.getLogger(StringDecoder.decodeBytes(byteArrayOf(), 195)).log(Base64Decoder.decodeBase64(byteArrayOf(), 13))
        callback(AdStatus.LOAD_END)
    }

    override fun onReward() {
        ConfigValueFactory.getLogger(StringDecoder.decodeBytes(byteArrayOf(), 195)).log(Base64Decoder.decodeBase64(byteArrayOf(), 41))
        callback(AdStatus.REWARD)
    }

    override fun onClick() {
        ConfigValueFactory.getLogger(StringDecoder.decodeBytes(byteArrayOf(), 195)).log(Base64Decoder.decodeBase64(byteArrayOf(), 64))
        callback(AdStatus.CLICK)
    }

    override fun onClose() {
        ConfigValueFactory.getLogger(StringDecoder.decodeBytes(byteArrayOf(), 195)).log(StringDecoder.decodeBytes(byteArrayOf(), 151))
        callback(AdStatus.CLOSE)
    }

    /**
     * The error text is only logged as a fixed line, so the callback learns just that an ERROR
     * occurred.
     */
    override fun onError(message: String) {
        ConfigValueFactory.getLogger(StringDecoder.decodeBytes(byteArrayOf(), 195)).log(StringDecoder.decodeBytes(byteArrayOf(), 162))
        callback(AdStatus.ERROR)
    }

    override fun onLoadSuccess() {
        ConfigValueFactory.getLogger(StringDecoder.decodeBytes(byteArrayOf(), 195)).log(StringDecoder.decodeBytes(byteArrayOf(), 109))
        callback(AdStatus.LOAD_SUCCESS)
    }
}
