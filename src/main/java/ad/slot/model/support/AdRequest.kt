/*
 * Describes one placement request. The body adds a source, extras and counters, which stay out of
 * equality and copy. Constructor vars such as callback still count, so changing them alters the
 * hash.
 */
package ad.slot.model.support

import app.ui.renderer.ViewFactory
import app.lottie.codec.Base64Decoder
import app.util.format.text.strings.StringBuilderHelper
import com.vellafen.api.biz.ad.entity.ad.AdSource
import common.lifecycle.LifecycleOwner
import common.strings.StringDecoder

/**
 * Request for an ad placement with an optional lifecycle owner, an optional
 * view factory and per-request settings.
 */
data class AdRequest(
    val placementId: String,
    var callback: LifecycleOwner? = null,
    var targetSpec: ViewFactory? = null,
    var timeoutMillis: Long = 0L,
    var loadCount: Int = 0,
) {
    var source: AdSource = AdSource.UNKNOWN
    /**
     * Created on the first putExtra call; it stays null if no extra is ever added.
     */
    var extras: HashMap<String, String>? = null
    var requestId: Int = 0
    var retryCount: Int = 0
    var priority: Int = 0

    /**
     * Stores both values under two fixed keys, so a second call replaces the first call's values
     * instead of adding entries.
     */
    fun putExtra(firstValue: String, secondValue: String) {
        if (extras == null) {
            extras = HashMap()
        }
        extras?.put(Base64Decoder.decode(byteArrayOf(), 138), firstValue)
        extras?.put(Base64Decoder.decode(byteArrayOf(), 231), secondValue)
    }

    /**
     * Shows callback and targetSpec only as set or unset, and omits extras, retryCount and
     * priority.
     */
    override fun toString(): String {
        return StringBuilderHelper.appendIntAndClose(
            StringBuilder()
                .append(Base64Decoder.decode(byteArrayOf(), 35)).append(placementId)
                .append(StringDecoder.decode(byteArrayOf(), 51)).append(callback != null)
                .append(Base64Decoder.decode(byteArrayOf(), 81)).append(targetSpec != null)
                .append(Base64Decoder.decode(byteArrayOf(), 6)).append(timeoutMillis)
                .append(Base64Decoder.decode(byteArrayOf(), 252)).append(loadCount)
                .append(StringDecoder.decode(byteArrayOf(), 76))
                .append(source).append(StringDecoder.decode(byteArrayOf(), 47)), requestId, ')'
        )
    }
}
