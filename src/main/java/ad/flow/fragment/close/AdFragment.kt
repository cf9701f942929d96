/*
 * Shows one native ad in a page that can be closed, and closes its host when certain ad statuses
 * arrive. create() puts the placement and status listener straight into fields before the fragment
 * is attached. onViewCreated then asks AdManager to load that placement into the binding's frame
 * layout. Each resulting AdStatus goes to onStatus first; ordinals 4, 6 and 7, like the close
 * button, then call exitHost.
 */
package ad.flow.fragment.close

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import ads.nativead.views.SingleMediaNativeRenderer
import app.model2.ActionConsumer
import app.ad.load.impl.AdManager
import app.ads.sdk.load.impl.ViewHost
import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest
import app.base.ui.kit.core.page.BaseBindingFragment
import app.base.ui.kit.core.page.HostActivity
import app.unlock.core.page.module.databinding.LayoutUnlockBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdFragment : BaseBindingFragment() {

    /**
     * 广告位
     */
    var placement: String = ""

    /**
     * 广告结果回调
     */
    var onStatus: ActionConsumer<AdStatus> = object : ActionConsumer<AdStatus>{
        // The default ignores every status, so the load callback can call onStatus without a null
        // check.
        override fun accept(o: AdStatus?) {

        }
    }

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): ViewDataBinding {
        val binding = LayoutUnlockBinding.inflate(
            inflater,
            root,
            false)

        // The close button leaves through the same path as the closing ad statuses.
        binding.closeButton.setOnClickListener { exitHost() }
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast relies on createBinding having returned a LayoutUnlockBinding. The view's
        // lifecycle owner is passed, not the fragment's own.
        AdManager.getInstance().loadAd(placement,
            ViewHost.of((binding as LayoutUnlockBinding).frameLayout),
            viewLifecycleOwner,
            SingleMediaNativeRenderer(),
            callback = object : ActionConsumer<AdResult<AdRequest>> {
                override fun accept(res: AdResult<AdRequest>) {
                    // The status is forwarded before the exit decision, so the listener sees a
                    // closing status before the host goes away.
                    onStatus.accept(res.status)
                    // AdStatus ordinals 4, 6 and 7 close the page
                    when(res.status.ordinal){
                        4 -> {
                            exitHost()
                        }
                        6, 7 -> {
                            exitHost()
                        }
                    }
                }

            })
    }

    /**
     * If the activity is not a HostActivity, the safe cast yields null and finish() runs instead.
     * With no activity attached, nothing happens.
     */
    private fun exitHost() {
        (activity as? HostActivity)?.exit() ?: activity?.finish()
    }

    fun closeHost() = exitHost()


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The loop walks down from the last byte, XORing each byte with the still-encoded byte
         * before it. The first byte is then XORed with a fixed key.
         */
        private val TAG = run {
            // decode obfuscated text
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 188).toByte()
            String(bytes, Charsets.UTF_8)
        }

        /**
         * 创建广告页,placement 为广告位,监听广告事件
         */
        fun create(placement: String, statusCallback: ActionConsumer<AdStatus>
        ): AdFragment {
            val fragment = AdFragment()
            val bundle = Bundle()
            // The arguments bundle stays empty; both inputs are kept only in fields.
            fragment.arguments = bundle
            fragment.placement = placement
            fragment.onStatus = statusCallback
            return fragment
        }

        /**
         * Wraps an untyped consumer, so it receives each AdStatus as Any?.
         */
        fun newInstance(placement: String, statusCallback: ActionConsumer<Any?>): AdFragment =
            create(placement, ActionConsumer { statusCallback.accept(it) })
    }
}
