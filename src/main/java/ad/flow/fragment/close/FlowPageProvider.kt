/*
 * Supplies the launch settings and the fragment for a flow step that shows an ad page.
 * createFragment turns the FlowRequest into one FlowPath. It broadcasts an entry event with that
 * path's param and returns an AdFragment whose listener is a FlowPathCallback on the same path.
 * The callback turns AdStatus ordinals 3, 4 and 6 into further broadcasts, so every event sent
 * here carries the same param. attachHost only configures the LaunchBuilder.
 */
package ad.flow.fragment.close

import androidx.fragment.app.Fragment
import app.model2.ActionConsumer
import app.base.ui.kit.core.page.ScreenSize
import app.data.EventBroadcaster
import ads.config.model.Settings2
import app.unlock.core.navigation.route.NavigationRequest
import app.flow.dispatch.FragmentFactory
import app.flow.dispatch.FlowRequest
import app.navigation.launch.LaunchBuilder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

class FlowPageProvider(private val source: FlowRequest): FragmentFactory {

    /**
     * Maps ad statuses to broadcasts. Ordinal 3 is broadcast but does not close AdFragment, while
     * ordinal 7 closes the page without any broadcast here. Any other ordinal, or null, sends
     * nothing.
     */
    private class FlowPathCallback(
        private val path: FlowPath
    ): ActionConsumer<AdStatus> {
        override fun accept(t: AdStatus?) {
            t?.let {
                when(it.ordinal){
                    // Each branch builds its own event name with a distinct first-byte key, then
                    // broadcasts it with path.param.
                    3 -> {
                        // decode obfuscated event name
                        val bytes = byteArrayOf()
                        // The loop runs downward so that bytes[i - 1] still holds its encoded
                        // value when byte i uses it. Running upward would XOR against bytes that
                        // were already decoded.
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 118).toByte()
                        EventBroadcaster.broadcast(String(bytes, Charsets.UTF_8), path.param)
                    }
                    4 -> {
                        // decode obfuscated event name
                        val bytes = byteArrayOf()
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 246).toByte()
                        EventBroadcaster.broadcast(String(bytes, Charsets.UTF_8), path.param)
                    }
                    6 -> {
                        // decode obfuscated event name
                        val bytes = byteArrayOf()
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 60).toByte()
                        EventBroadcaster.broadcast(String(bytes, Charsets.UTF_8), path.param)
                    }
                }

            }
        }

    }

    override fun attachHost(builder: LaunchBuilder) {
        builder.transition = 17
        // All four indices take the same ScreenSize.index() value.
        builder.setIndices(ScreenSize.index(),
            ScreenSize.index(),
            ScreenSize.index(),
            ScreenSize.index())
        // reuseTask is set so the host page is placed in an existing task.
        builder.reuseTask = true
    }

    override fun createFragment(node: Settings2.Rule, request: NavigationRequest): Fragment? {
        // The path is computed once and shared by the entry broadcast and the callback, so both
        // report the same param.
        val pp = source.toFlowPath()
        val event = run {
            // decode obfuscated event name
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 5).toByte()
            String(bytes, Charsets.UTF_8)
        }
        // This event is sent when the page is built, before any ad load starts.
        EventBroadcaster.broadcast(event, pp.param)
        // The placement name is built inline with the same chained XOR, using its own key.
        return AdFragment.create(run {
            // decode obfuscated placement
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 34).toByte()
            String(bytes, Charsets.UTF_8)
        }, FlowPathCallback(pp))
    }

    companion object {
        /**
         * The tag uses the same decoding scheme with another key.
         */
        private val TAG = run {
            // decode obfuscated text
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 100).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

}
