/*
 * Configures launches for a flow request to reuse an existing task, and on fragment creation
 * dispatches the shared batch queue and then fails with AdsException code 63.
 */
package app.ad.flow.factory

import androidx.fragment.app.Fragment

import com.tz.gg.pipe.AdsException

import ads.config.model.Settings2
import app.ads.core.navigation.args.FragmentArgs
import app.navigation.launch.LaunchBuilder
import app.ads.pipeline.tasks.BatchQueue
import app.flow.dispatch.FlowFactory
import app.flow.dispatch.FragmentFactory
import app.lottie.codec.Base64Decoder

class NavigationHandler(request: FlowFactory.FlowRequest) : FragmentFactory {
    override fun attachHost(builder: LaunchBuilder) {
        builder.newTask = false
        builder.reuseTask = true
    }

    override fun createFragment(rule: Settings2.Rule, args: FragmentArgs): Fragment {
        // Dispatch runs before the throw, so the queue is dispatched even though no fragment is
        // returned.
        BatchQueue.instance.dispatch()
        throw AdsException(63, Base64Decoder.decodeBase64(byteArrayOf(), 169))
    }
}
