/*
 * Runs a three-step hotspot start-up sequence and publishes its progress to observers. startOp
 * turns Wi-Fi off, marks step 0, enables an AP config through the controller and posts the result
 * to messages, marks step 1, checks the AP state, then pads the run before marking step 2.
 * fakeApList must fill pages first, or every setPageStatus call does nothing. startOp suspends
 * between steps, so it must run in a coroutine.
 */
package app.scenes.wifiap.ui

import app.core.state.WifiApEvent
import app.base.livedata.EventLiveData
import app.base.core.common.logging.factory.ConfigValueFactory as LogFactory
import app.base.viewmodel.BaseViewModel
import app.codec.StringCodec
import app.config.model.Token
import app.tether.HotspotHelper
import app.text.TextCodec
import app.base.support.logging.ConfigValueFactory as LogUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class WifiApViewModel : BaseViewModel() {
    var timeoutTask: Runnable? = null

    val pages = EventLiveData<List<Token>>()
    val isLoading = EventLiveData<Boolean>()
    val messages = EventLiveData<HotspotHelper.ApConfig>()

    /**
     * 一个辅助函数，用来更新指定索引的页面状态。
     */
    fun setPageStatus(index: Int) {
        // Works on a copy and republishes the whole list; an empty pages value makes the call a
        // no-op, and an index outside the list throws.
        val currentTokens = pages.value?.content?.toMutableList() ?: return
        // Id, type and text are kept; only the last field is replaced, with 3.
        currentTokens[index] = Token(currentTokens[index].id, currentTokens[index].type, currentTokens[index].text, 3)
        pages.value = (WifiApEvent.WifiApListEvent(currentTokens))
    }

    /** Puts the three steps of [startOp] on the page, none done yet. */
    fun fakeApList() {
        pages.value = WifiApEvent.WifiApListEvent(List(3) { Token(it, 0, "", 0) })
    }

    suspend fun startOp() {
        val tag = TextCodec.decode(byteArrayOf(), 108)
        getLogger().log(tag)
        // Taken before any step so the padding at the end counts the whole run.
        val startTimestamp = System.currentTimeMillis()

        getLogger().log(TextCodec.decode(byteArrayOf(), 88))
        HotspotHelper.instance.disableWifi()
        delay(1_000)

        setPageStatus(0)

        getLogger().log(TextCodec.decode(byteArrayOf(), 18))
        val apConfig = HotspotHelper.ApConfig(TextCodec.decode(byteArrayOf(), 190), TextCodec.decode(byteArrayOf(), 132))
        HotspotHelper.instance.disableWifi()
        HotspotHelper.instance.logger.log(StringCodec.decode(byteArrayOf(), 109) + apConfig.ssid
                + StringCodec.decode(byteArrayOf(), 163) + "***" + "}")

        // The controller's return value is handed to messages observers unchanged.
        val apMessage = HotspotHelper.instance.controller.enable(apConfig)
        messages.value = (WifiApEvent.WifiApListEvent(apMessage))


        delay(1_000)
        setPageStatus(1)

        getLogger().log(TextCodec.decode(byteArrayOf(), 44))
        val isEnabled = HotspotHelper.instance.isApEnabled()
        getLogger().log(StringCodec.decode(byteArrayOf(), 49) + isEnabled)

        delay(1_000)
        // The whole operation lasts at least 8 s; the rest is spent waiting for the ad
        val elapsed = System.currentTimeMillis() - startTimestamp
        if (elapsed < 8_000) {
            // Example: if the steps took 3200 ms, remaining is 4800 ms, which becomes the wait
            // cap.
            val remaining = 8_000 - elapsed
            LogUtil.logError(TextCodec.decode(byteArrayOf(), 220), StringCodec.decode(byteArrayOf(), 82) + remaining)
            waitAdLoadEnd(remaining)
        }

        setPageStatus(2)

    }

    suspend fun waitAdLoadEnd(maxWaitMs: Long) : Boolean {
        val result = withTimeoutOrNull(maxWaitMs) {
            // Polls every 100 ms until the timeout cancels it
            while (true) {
                delay(100)
            }
            true
        }
        // withTimeoutOrNull gives null when the cap is reached, and that null maps to false.
        val didLoad = (result ?: false)
        LogUtil.logError(TextCodec.decode(byteArrayOf(), 226), StringCodec.decode(byteArrayOf(), 149) + maxWaitMs
                + TextCodec.decode(byteArrayOf(), 154) + didLoad)
        return didLoad
    }

    /**
     * Builds a new logger on each call instead of keeping one.
     */
    fun getLogger(): LogFactory.AdLogger = LogFactory.create(StringCodec.decode(byteArrayOf(), 17))
}
