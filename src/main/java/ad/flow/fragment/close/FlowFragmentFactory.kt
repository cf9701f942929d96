/*
 * Builds the fragment for a flow request through the router and sets how its host is launched.
 * createFragment converts the stored request to a flow path, broadcasts a start event, logs the
 * path's flow key and broadcasts a shown event before building the fragment. The path and the
 * route's enabled flag are passed to the fragment as navigation extras.
 */
package ad.flow.fragment.close

import androidx.fragment.app.Fragment
import app.data.EventBroadcaster
import ads.config.model.Settings2
import app.navigation.launch.IntentExtraKeys
import app.navigation.launch.LaunchBuilder
import app.ad.core.flow.log.FlowLogs
import app.flow.dispatch.FragmentFactory
import app.flow.dispatch.FlowRequest
import app.ad.core.navigation.target.Target
import app.lottie.strings.EncryptedStrings
import app.base.util.view.display.metrics.ScreenSize
import app.router.core.api.launch.Router
import app.strings.codec.basic.impl.StringDecoder
import com.alibaba.android.arouter.facade.Postcard
import util.crypt.StringCipher

class FlowFragmentFactory(flow: FlowRequest) : FragmentFactory {

    val flowHost = flow

    /**
     * Each of the four indices gets the same ScreenSize.dimension() value.
     */
    override fun attachHost(builder: LaunchBuilder) {
        builder.transition = 17
        builder.setIndices(
            ScreenSize.dimension(),
            ScreenSize.dimension(),
            ScreenSize.dimension(),
            ScreenSize.dimension()
        )
        builder.reuseTask = true
    }

    override fun createFragment(entry: Settings2.Rule, target: Target): Fragment {
        // The same path object feeds both broadcasts, the log line and the serializable extra.
        val path = flowHost.toFlowPath()

        EventBroadcaster.broadcast(EncryptedStrings.flowStartEvent(), path.param)
        val logger = FlowLogs.logger
        // decoded in place before use
        val prefixBytes = byteArrayOf()
        EncryptedStrings.decodeInPlace(prefixBytes, 201)
        logger.log(String(prefixBytes, Charsets.UTF_8) + StringDecoder.decode(byteArrayOf(), 15) + path.flowKey + "]")
        EventBroadcaster.broadcast(EncryptedStrings.flowShownEvent(), path.param)

        val enabled = flowHost.route.isEnabled()

        val postcard: Postcard = Router.instance().build(StringDecoder.decode(byteArrayOf(), 66))
        // A navigation result that is null or not a Fragment ends in a NullPointerException rather
        // than a cast failure.
        return postcard
            .withSerializable(IntentExtraKeys.EXTRA_FLOW_PATH, path)
            .withBoolean(StringDecoder.decode(byteArrayOf(), 78), enabled)
            .navigation() as? Fragment
            ?: throw NullPointerException(StringCipher.decode(byteArrayOf(), 0))
    }
}
