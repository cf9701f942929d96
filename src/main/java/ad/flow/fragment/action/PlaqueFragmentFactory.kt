/*
 * Decides at creation time whether an interstitial can be shown for the rule's slot. Either way it
 * reports a ready or not-ready outcome with the flow key, slot key and slot type. When ready it
 * returns PlaqueAdFragment wired to a PlaqueCallback; otherwise it closes the flow and throws.
 */
package ad.flow.fragment.action

import androidx.fragment.app.Fragment
import ads.config.model.Settings2.Rule
import app.ad.core.nav.callback.CloseCallback
import app.ad.core.slot.naming.lookup
import app.flow.dispatch.FragmentFactory
import app.flow.dispatch.FlowRequest
import app.navigation.launch.LaunchBuilder
import app.analytics.store.EventReporter
import app.codec.builder.text.StringBuilderDecoder
import app.codec.plain.bytes.xor.ByteStringDecoder
import app.ad.load.impl.AdManager
import app.ad.load.impl.RuleBuilder
import com.tz.gg.pipe.AdsException
import oOOoOoO0.oOOO0oO0.ooOoooO

class PlaqueFragmentFactory(private val viewModel: FlowRequest) : FragmentFactory {
    /**
     * This is lazy so toFlowPath runs at most once per factory, and every createFragment call
     * shares the result.
     */
    private val flowPath = lazy { viewModel.toFlowPath() }
    override fun attachHost(builder: LaunchBuilder) {
        builder.apply {
            retryCount = 1
            newTask = false
            reuseTask = true
            animated = false
        }
    }

    override fun createFragment(rule: Rule, callback: CloseCallback): Fragment {
        val key = rule.slotName().lookup()
        //是否展示插屏
        val isReady = AdManager.instance.isReady(key)
        val path = flowPath.value
        val flowKey = flowPath.value.flowKey
        val itemCount =
            RuleBuilder.instance().findIdentity(key)

        // If the slot has no registered identity, a fixed decoded type is used instead.
        val type = itemCount?.type ?: ooOoooO.o0oOo0O0(byteArrayOf(), 253)

        EventReporter.report(
            flowKey,
            if (isReady) ooOoooO.o0oOo0O0(byteArrayOf(), 20) else ooOoooO.o0oOo0O0(byteArrayOf(), 110),
            key,
            type,
            ByteStringDecoder.decode(byteArrayOf(), 255)
        )
        if (isReady) {
            return PlaqueAdFragment.newInstance(key, path, PlaqueCallback(callback, path))
        }
        AdManager.instance.isAdAvailable(key)
        // The flow is closed before the AdsException with code 211 is thrown. This way the
        // caller's close handling runs even though no fragment is returned.
        callback.onClose()
        val builder = StringBuilderDecoder.newBuilder(key)
        throw AdsException(211, StringBuilderDecoder.appendDecoded(byteArrayOf(), 27, builder))
    }
}
