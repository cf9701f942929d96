/*
 * Shows a full-screen ad for a placement once the view exists and leaves the activity when the
 * close button is tapped. newInstance merges the reporter and logger into one consumer, and
 * AdEventConsumer gets this fragment as loadAd's callback.
 */
package ads.flow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import ads.nativead.views.SingleMediaNativeRenderer
import app.ad.load.impl.AdManager
import app.ads.sdk.load.impl.ViewHost
import app.base.ui.kit.core.page.BaseBindingFragment
import app.base.ui.kit.core.page.HostActivity
import app.model2.ActionConsumer
import app.unlock.core.page.module.databinding.LayoutUnlockBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** A flow page that shows the ad of [placement] full screen and reports its statuses. */
class FlowFragment : BaseBindingFragment() {

    var placement: String = ""

    var label: String = ""

    /**
     * Defaults to a consumer that ignores every status until newInstance replaces it.
     */
    var reporter: ActionConsumer<AdStatus?> = ActionConsumer { }

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): ViewDataBinding {
        val binding = LayoutUnlockBinding.inflate(inflater, root, false)
        binding.closeButton.setOnClickListener { finish(this) }
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast expects the LayoutUnlockBinding from createBinding; its frameLayout hosts the
        // ad, and loadAd gets the view's lifecycle owner rather than the fragment.
        AdManager.getInstance().loadAd(
            placement,
            ViewHost.of((binding as LayoutUnlockBinding).frameLayout),
            viewLifecycleOwner,
            SingleMediaNativeRenderer(),
            callback = AdEventConsumer(this)
        )
    }

    companion object {
        fun newInstance(
            placement: String,
            label: String,
            reporter: ActionConsumer<AdStatus?>,
            logger: ActionConsumer<AdStatus?>,
        ): FlowFragment {
            val fragment = FlowFragment()
            fragment.arguments = Bundle()
            fragment.placement = placement
            fragment.label = label
            // Each status goes to reporter, then to logger; if reporter throws, logger never sees
            // that status.
            fragment.reporter = ActionConsumer {
                reporter.accept(it)
                logger.accept(it)
            }
            return fragment
        }

        /**
         * exit runs for a HostActivity; a null left side falls back to finish, and a detached
         * fragment does nothing.
         */
        fun finish(fragment: FlowFragment) {
            (fragment.activity as? HostActivity)?.exit() ?: fragment.activity?.finish()
        }
    }
}
