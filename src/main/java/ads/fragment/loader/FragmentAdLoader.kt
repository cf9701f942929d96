/*
 * Turns one rule into a launched fragment ad: FlowFactory gives a driver, the driver builds the
 * fragment with a FragmentAdHolder, and a LaunchBuilder on the application starts it. A missing
 * driver or fragment is logged and thrown as AdsException code 51 or 61. A slot reservation then
 * runs on the TaskScheduler scope and is not awaited.
 */
package ads.fragment.loader

import ads.config.model.Settings2
import app.ads.core.load.fragment.TaskScheduler
import app.navigation.launch.LaunchBuilder
import app.navigation.launch.LaunchKeys
import app.flow.dispatch.FlowFactory
import app.flow.dispatch.FragmentFactory
import app.base.common.core.component.holder.AppComponentHolder
import app.lottie.codec.Base64Decoder
import com.tz.gg.pipe.AdsException
import kotlinx.coroutines.launch
import strings.decoding.StringDecoder

class FragmentAdLoader(
    private val context: FragmentAdTask,
    private val adHolder: Settings2.Rule,
    private val adRef: String,
    private val checkerRef: Settings2,
    private val requestor: RemoteConfig.DelayFetcher
) {
    suspend fun load() {
        val key = LaunchKeys.KEY_FIVE
        val uid = adRef
        // True only when the settings mode equals the decoded string; the flag travels to
        // FlowFactory in the request.
        val isDebug = checkerRef.mode() ==
            Base64Decoder.decodeBase64(byteArrayOf(), 13)

        val driver: FragmentFactory? = FlowFactory.create(FlowFactory.FlowRequest(adHolder, key, uid, isDebug))

        if (driver == null) {
            context.logger.error(
                Base64Decoder.decodeBase64(
                    byteArrayOf(),
                    191
                ) + adHolder.id() + StringDecoder.decodeBytes(byteArrayOf(), 0)
            )
            throw AdsException(
                51,
                Base64Decoder.decodeBase64(byteArrayOf(), 188) + adHolder.id()
            )
        }

        val holder = FragmentAdHolder(adHolder)
        val dialog = driver.createFragment(adHolder, holder)

        if (dialog == null) {
            context.logger.error(
                StringDecoder.decodeBytes(
                    byteArrayOf(),
                    147
                ) + adHolder.id() + StringDecoder.decodeBytes(byteArrayOf(), 245)
            )
            throw AdsException(
                61,
                StringDecoder.decodeBytes(byteArrayOf(), 202) + adHolder.id()
            )
        }

        // Inline-encoded suffix: each byte is XORed with its predecessor, the first one with a fixed key
        val bytes = byteArrayOf()
        // Runs from the last byte down to index 1, so each byte is combined with its still-encoded
        // predecessor; for [a, b], b becomes a xor b, then a becomes a xor 38.
        var index = bytes.size - 1
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 38).toByte()

        context.logger.info(
            Base64Decoder.decodeBase64(
                byteArrayOf(),
                117
            ) + adHolder.id() + ' ' + String(bytes, Charsets.UTF_8)
        )

        val appComponent = AppComponentHolder.baseAppComponent

        val spawner = LaunchBuilder(
            appComponent.application(),
            dialog,
        )

        spawner.setTarget(LaunchKeys.KEY_FIVE)
        // attachHost runs before launch(), so the driver is bound to the launcher by the time
        // launching starts.
        driver.attachHost(spawner)
        spawner.launch()

        // This local shadows the constructor's context, so from here on it refers to the
        // scheduler.
        val context = TaskScheduler.instance()
        context.scope.launch {
            val quota = RemoteConfig.delayLoader.value
            quota.reserveSlot(false)
        }
    }
}
