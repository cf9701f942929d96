/*
 * Watches an interstitial ad's lifecycle for one flow. A close is passed straight to the close
 * callback. Expiry, load and click are each reported as a tracked event tagged with the flow
 * path's param.
 */
package ad.flow.fragment.action

import app.ad.core.common.trackEvent
import app.ad.core.nav.callback.CloseCallback
import ad.slot.model.support.AdStatusObserver
import com.tz.gg.appproxy.config.bean.FlowPath

class PlaqueCallback(
    private val closeCallback: CloseCallback,
    private val flowPath: FlowPath,
) : AdStatusObserver() {

    override fun onClosed() {
        closeCallback.onClose()
    }

    override fun onExpired() {
        val bs = byteArrayOf()
        // Each handler restores its event name the same way. Bytes are XORed with their
        // predecessor from the end down, then the first byte is XORed with that handler's
        // constant. For example, [5, 6] with constant 90 becomes [5 xor 90, 6 xor 5] = [95, 3].
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (90.toByte().toInt() xor bs[0].toInt()).toByte()
        String(bs, Charsets.UTF_8).trackEvent(flowPath.param)
    }

    override fun onLoaded() {
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (216.toByte().toInt() xor bs[0].toInt()).toByte()
        String(bs, Charsets.UTF_8).trackEvent(flowPath.param)
    }

    override fun onClicked() {
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (208.toByte().toInt() xor bs[0].toInt()).toByte()
        String(bs, Charsets.UTF_8).trackEvent(flowPath.param)
    }
}
