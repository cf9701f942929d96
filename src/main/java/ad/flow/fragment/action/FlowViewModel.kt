/*
 * Holds one flow's configuration and uses it to find step ad keys and to tag tracked events.
 * flowParams must be assigned before showStepAd or reportEvent runs. The first reportEvent call
 * fixes the event parameters for every later call.
 */
package ad.flow.fragment.action

import androidx.lifecycle.ViewModel
import app.ad.core.common.trackEvent
import app.popup.flow.factory.FlowConfig
import app.ad.load.impl.AdManager

class FlowViewModel : ViewModel() {
    lateinit var flowParams: FlowConfig

    companion object {
        init {
            // decoded once at class load; the result is not kept
            val bs = byteArrayOf()
            // The bytes are undone from the end down, so each byte is XORed with a neighbour that
            // is still encoded. Going upward would use values that were already decoded.
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (243.toByte().toInt() xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }
    }

    /**
     * This is lazy so that toParams runs only after flowParams is set. A later reassignment of
     * flowParams is not picked up.
     */
    private val paramsLazy = lazy { flowParams.toParams() }

    /**
     * 展示步骤广告
     */
    fun showStepAd(step: Int) {
        // Steps outside 1 to 4 map to an empty key, and the check below turns that into a no-op.
        val key = when (step) {
            1 -> flowParams.stepAd1
            2 -> flowParams.stepAd2
            3 -> flowParams.stepAd3
            4 -> flowParams.stepAd4
            else -> ""
        }

        if (key.isNullOrEmpty()) return
        AdManager.instance.isAdAvailable(key)
    }

    fun reportEvent(path: String) {
        path.trackEvent(paramsLazy.value)
    }
}
