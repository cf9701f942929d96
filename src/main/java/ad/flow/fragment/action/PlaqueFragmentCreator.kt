/*
 * Builds the interstitial fragment for a flow request by copying the request's flow path into a
 * FlowConfig. It sets up the host launch to reuse an existing task, skip animation and retry once.
 */
package ad.flow.fragment.action

import androidx.fragment.app.Fragment
import ads.config.model.Settings2.Rule
import app.ad.core.nav.callback.CloseCallback
import app.flow.dispatch.FragmentFactory
import app.popup.flow.factory.FlowConfig
import app.flow.dispatch.FlowRequest
import app.navigation.launch.LaunchBuilder
import com.tz.gg.zz.ul.style.plaque.AdPFragment
import com.tz.gg.zz.ul.style.plaque.of

class PlaqueFragmentCreator(private val viewModel: FlowRequest) : FragmentFactory {

    override fun attachHost(builder: LaunchBuilder) {
        builder.apply {
            retryCount = 1
            newTask = false
            reuseTask = true
            animated = false
        }
    }

    override fun createFragment(rule: Rule, callback: CloseCallback): Fragment {
        val flowPath = viewModel.toFlowPath()
        val config = FlowConfig(100, rule.isActive())
        // Steps 1 to 4 are the same keys that FlowViewModel.showStepAd reads. Any other step has
        // no ad slot.
        config.stepAd1 = flowPath.getStepAdName(1)
        config.stepAd2 = flowPath.getStepAdName(2)
        config.stepAd3 = flowPath.getStepAdName(3)
        config.stepAd4 = flowPath.getStepAdName(4)

        config.setPath(flowPath.from)
        config.setValue(flowPath.flowKey)
        config.extra = flowPath.param
        config.enable = viewModel.enabled
        // The listener closes the flow through the same callback once the fragment reports a value
        // of zero or less.
        val listener = PlaqueCloseListener<Int>(callback)
        return AdPFragment.of(config, listener)
    }
}
