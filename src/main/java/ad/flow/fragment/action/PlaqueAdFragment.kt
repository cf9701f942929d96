/*
 * Loads an ad into the layout's frame once the view exists, forwards each returned status to the
 * observer, and leaves the activity when the close button is tapped or certain statuses arrive.
 * newInstance sets placement, path and observer straight on the fields and leaves the arguments
 * Bundle empty.
 */
package ad.flow.fragment.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest
import ads.nativead.views.SingleMediaNativeRenderer
import app.ad.load.impl.AdManager
import app.ads.sdk.load.impl.ViewHost
import app.base.ui.kit.core.page.BaseBindingFragment
import app.base.ui.kit.core.page.HostActivity
import app.model2.ActionConsumer
import app.unlock.core.page.module.databinding.LayoutUnlockBinding
import com.tz.gg.appproxy.config.bean.FlowPath
import common.lifecycle.Observer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The interstitial page of a flow step: shows the ad at [placement] and hands each status to its observer. */
class PlaqueAdFragment : BaseBindingFragment() {

    var placement: String = ""

    var path: FlowPath? = null

    /**
     * Receives each status before any closing happens; when null, statuses only drive closing.
     */
    var observer: Observer<AdStatus?>? = null

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): ViewDataBinding {
        val binding = LayoutUnlockBinding.inflate(inflater, root, false)
        binding.closeButton.setOnClickListener { exitHost() }
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast expects binding to be the LayoutUnlockBinding built in createBinding, and its
        // frameLayout becomes the ad's host.
        AdManager.getInstance().loadAd(
            placement,
            ViewHost.of((binding as LayoutUnlockBinding).frameLayout),
            viewLifecycleOwner,
            SingleMediaNativeRenderer(),
            callback = object : ActionConsumer<AdResult<AdRequest>> {
                override fun accept(res: AdResult<AdRequest>) {
                    observer?.onChanged(res.status)
                    // Statuses whose enum ordinal is 4, 6 or 7 close the host after the observer
                    // has seen them; every other status is only reported.
                    when (res.status.ordinal) {
                        4, 6, 7 -> exitHost()
                    }
                }
            })
    }

    /**
     * exit runs for a HostActivity; when that side yields null the activity is finished instead.
     */
    private fun exitHost() {
        (activity as? HostActivity)?.exit() ?: activity?.finish()
    }

    companion object {
        fun newInstance(placement: String, path: FlowPath, observer: Observer<AdStatus?>): PlaqueAdFragment {
            val fragment = PlaqueAdFragment()
            fragment.arguments = Bundle()
            fragment.placement = placement
            fragment.path = path
            fragment.observer = observer
            return fragment
        }
    }
}
