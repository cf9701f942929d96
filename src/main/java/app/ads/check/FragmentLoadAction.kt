/*
 * Builds a flow request from the rule held in a shared reference, gets a place factory from
 * FlowFactory, and has it create a fragment paired with a heartbeat scheduler for the same rule.
 * It then launches that fragment from the application context. A null at either creation step
 * throws AdsException with code 14 or 15.
 */
package app.ads.check

import ads.config.model.Settings2
import app.navigation.launch.LaunchBuilder
import app.navigation.launch.LaunchKeys
import app.ads.pipeline.tasks.HeartbeatScheduler
import app.flow.dispatch.FlowFactory
import app.base.framework.inject.component.holder.AppComponentHolder
import com.tz.gg.pipe.AdsException
import kotlin.jvm.internal.Ref

/**
 * Every use reads element.element again, so each step takes whatever rule the holder holds at that
 * moment.
 */
internal class FragmentLoadAction(
    private val element: Ref.ObjectRef<Settings2.Rule>
) {
    fun load() {
        val request = FlowFactory.FlowRequest(
            route = element.element,
            path = LaunchKeys.KEY_SEVEN
        )

        val placeFactory = FlowFactory.create(request) ?: throw AdsException(
            14,
            decodeMessage(
                byteArrayOf(
                    113, -51, 116, -109, 57, -82, 72, -24, 95, -70, 6, -119, 108, -28, 127, -102, 33, -101, 126, -38,
                    107, -125, 55, -110
                ),
                148
            )
        )

        val heartbeat = HeartbeatScheduler(element.element)
        val fragment = placeFactory.createFragment(element.element, heartbeat) ?: throw AdsException(
            15,
            decodeMessage(
                byteArrayOf(97, -58, 64, -91, 62, -128, 101, -19, 118, -109, 40, -110, 119, -45, 98, -118, 62, -101),
                137
            )
        )

        // attachHost runs on the builder before launch, so the factory is linked to the host
        // before the fragment starts.
        LaunchBuilder(AppComponentHolder.baseAppComponent.application(), fragment)
            .setTarget(LaunchKeys.KEY_SIX)
            .also { placeFactory.attachHost(it) }
            .launch()
    }
}

// Restores a string stored as chained XOR bytes: each byte is XORed with its predecessor, the first with the key.
private fun decodeMessage(bytes: ByteArray, key: Int): String {
    // The bytes are decoded in place, back to front, so each byte is XORed with its neighbour's
    // still-encoded value; for example, [5, 7] with key 3 becomes [6, 2].
    for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor key).toByte()
    return String(bytes, Charsets.UTF_8)
}
