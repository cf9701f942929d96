/*
 * Builds the FlowFragment for a flow request and sets how it is launched. attachHost sets the
 * transition, the four indices and task reuse on the LaunchBuilder. createFragment turns the
 * request into a FlowPath and gives the fragment two status consumers. FlowPathReporter broadcasts
 * events carrying the path's param for status ordinals 3, 4 and 6, while AdStatusLogger reports
 * errors for ordinals 3 and 4. Both drop null statuses and ignore every other ordinal.
 */
package ads.flow.fragment

import androidx.fragment.app.Fragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath
import app.common.util.stats.event.EventNames
import app.common.util.ui.display.size.ScreenSize
import app.flow.dispatch.FragmentFactory
import app.flow.dispatch.FlowRequest
import app.navigation.launch.LaunchBuilder
import app.data.EventBroadcaster
import ads.config.model.Settings2
import app.flow.core.navigation.args.Args
import app.model2.ActionConsumer

internal class FlowFragmentFactory(val flowSource: FlowRequest) : FragmentFactory {

    override fun attachHost(launchBuilder: LaunchBuilder) {
        launchBuilder.transition = 17
        // Each of the four indices comes from its own ScreenSize.measure() call.
        launchBuilder.setIndices(
            ScreenSize.measure(),
            ScreenSize.measure(),
            ScreenSize.measure(),
            ScreenSize.measure()
        )
        launchBuilder.reuseTask = true
    }

    override fun createFragment(rule: Settings2.Rule, args: Args): Fragment {
        // obfuscated string, decoded by chained XOR over the bytes
        val label = run {
            val bs = byteArrayOf()
            // The loop runs backward so that each byte is XORed with its predecessor's
            // still-encoded value; running it forward would chain on bytes that were already
            // decoded. The first byte has no predecessor, so it is XORed with a fixed key instead.
            for (index in bs.size - 1 downTo 1) {
                bs[index] = (bs[index].toInt() xor bs[index - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 62).toByte()
            String(bs, Charsets.UTF_8)
        }
        // The path is computed once here and held by the FlowPathReporter for every status it
        // later receives.
        val path = flowSource.toFlowPath()
        // Each call builds a new FlowPathReporter bound to this path, but every fragment shares
        // the single AdStatusLogger object.
        return FlowFragment.newInstance(
            run {
                val bs = byteArrayOf()
                for (index in bs.size - 1 downTo 1) {
                    bs[index] = (bs[index].toInt() xor bs[index - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 34).toByte()
                String(bs, Charsets.UTF_8)
            },
            label,
            FlowPathReporter(path),
            AdStatusLogger
        )
    }


    /**
     * Maps ad statuses to broadcast events, and every broadcast it sends carries path.param.
     */
    private class FlowPathReporter constructor(private val path: FlowPath) :
        ActionConsumer<AdStatus?> {
        override fun accept(status: AdStatus?) {
            // A null status is dropped without any broadcast.
            status?.let {
                // dispatches on the AdStatus ordinal
                when (it.ordinal) {
                    3 -> {
                        EventBroadcaster.broadcast(
                            run {
                                val bs = byteArrayOf()
                                for (index in bs.size - 1 downTo 1) {
                                    bs[index] = (bs[index].toInt() xor bs[index - 1].toInt()).toByte()
                                }
                                if (bs.isNotEmpty()) bs[0] = (237 xor bs[0].toInt()).toByte()
                                String(bs, Charsets.UTF_8)
                            },
                            path.param
                        )
                    }
                    // Ordinal 4 fans out to three events in this fixed order, each with the same
                    // param.
                    4 -> {
                        EventBroadcaster.broadcast(EventNames.primaryEvent(), path.param)
                        EventBroadcaster.broadcast(EventNames.secondaryEvent(), path.param)
                        EventBroadcaster.broadcast(EventNames.tertiaryEvent(), path.param)
                    }
                    6 -> {
                        EventBroadcaster.broadcast(
                            run {
                                val bs = byteArrayOf()
                                for (index in bs.size - 1 downTo 1) {
                                    bs[index] = (bs[index].toInt() xor bs[index - 1].toInt()).toByte()
                                }
                                if (bs.isNotEmpty()) bs[0] = (163 xor bs[0].toInt()).toByte()
                                String(bs, Charsets.UTF_8)
                            },
                            path.param
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * A stateless singleton, so one instance serves every fragment this factory builds. It reports
     * error strings instead of broadcasting events, and it ignores ordinal 6, which
     * FlowPathReporter does handle.
     */
    private object AdStatusLogger : ActionConsumer<AdStatus?> {

        override fun accept(status: AdStatus?) {
            status?.let {
                // dispatches on the AdStatus ordinal
                when (it.ordinal) {
                    3 -> {
                        EventBroadcaster.reportError(run {
                            val bs = byteArrayOf()
                            for (index in bs.size - 1 downTo 1) {
                                bs[index] = (bs[index].toInt() xor bs[index - 1].toInt()).toByte()
                            }
                            if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 75).toByte()
                            String(bs, Charsets.UTF_8)
                        })
                    }
                    4 -> {
                        EventBroadcaster.reportError(run {
                            val bs = byteArrayOf()
                            for (index in bs.size - 1 downTo 1) {
                                bs[index] = (bs[index].toInt() xor bs[index - 1].toInt()).toByte()
                            }
                            if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 158).toByte()
                            String(bs, Charsets.UTF_8)
                        })
                    }
                    else -> {
                    }
                }
            }
        }
    }

    companion object {
        /**
         * TAG is decoded once, when the companion object is initialised, using the same backward
         * XOR chain with its own first-byte key.
         */
        private val TAG = run {
            val bs = byteArrayOf()
            for (index in bs.size - 1 downTo 1) {
                bs[index] = (bs[index].toInt() xor bs[index - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (56 xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }
    }
}
