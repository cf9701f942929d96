/*
 * The fragment inflates the empty-screen binding and, once the activity exists, wires its views.
 * It sets a Lottie composition into animationView and anchors a popup on iconView. It also puts
 * the shared TimeTracker view model into the binding, observes battery listeners, ties a title
 * animation to the view lifecycle, and loads an ad into adContainer, with NewsEventConsumer
 * handling the results. Every view access casts binding to EmptyScreenBinding, so createBinding
 * must keep returning that type.
 */
package app.news.empty.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.fragment.binding.core.BaseBindingFragment
import app.lottie.anim.AnimObservable
import app.lottie.anim.LottieAnim
import app.ui.host.impl.HostFactory
import app.ad.load.impl.AdManager
import app.battery.BatteryMonitor
import app.core.common.util.lifecycle.ext.Analytics
import app.base.lifecycle.LifecycleCallbacks
import app.ui.clock.TimeTracker
import app.data.EventBroadcaster
import app.di.factories.LayoutIds
import app.news.empty.res.databinding.EmptyScreenBinding
import com.util.anim.AnimatorHelper
import com.tz.gg.zz.lock.v.popup.EasyPopup
import io.reactivex.rxjava3.kotlin.subscribeBy
import support.binding.BindingInflater
import support.lifecycle.LifecycleOwner
import support.lifecycle.ViewModelProvider
import support.text.StringDecoder

class EmptyScreenFragment : BaseBindingFragment() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding = BindingInflater.inflate(
            inflater, LayoutIds.ec__layout_empty_screen, container, false
    ) as EmptyScreenBinding

    override fun initLayout() {
        val bs = byteArrayOf()
        // The animation name is rebuilt in place: walking from the last byte down to index 1, each
        // byte is xored with its predecessor, and then byte 0 is xored with a constant; for bytes
        // [a, b] this yields [a xor 151, b xor a].
        var i1 = bs.size - 1
        while (i1 >= 1) {
            bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
            i1--
        }
        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 151).toByte()
        // create observable to set up animation
        val lottieAnim = LottieAnim(String(bs, Charsets.UTF_8), "")
        val animObservable = AnimObservable(lottieAnim)
                // stop observing on destroy
                .compose(bindUntilDestroy())
        // The composition is applied only when the observable emits, so animationView stays unset
        // until then.
        animObservable.subscribeBy { composition ->
            (binding as EmptyScreenBinding).animationView.setComposition(composition)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bs = byteArrayOf()
        var i1 = bs.size - 1
        while (i1 >= 1) {
            bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
            i1--
        }
        // This is the same in-place decoding as in initLayout, with 170 for the first byte; the
        // result is passed to EventBroadcaster.reportError.
        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 170).toByte()
        EventBroadcaster.reportError(String(bs, Charsets.UTF_8))

        // Setup popup window on the icon
        val anchorView = (binding as EmptyScreenBinding).iconView
        // post defers popup setup until iconView's queued work runs, and the context check skips
        // it if the fragment has detached by then.
        anchorView.post {
            if (anchorView != null && context != null) {
                val snowFlakes = EasyPopup()
                snowFlakes.Oooo0o0 = false
                snowFlakes.OO00o = requireContext()
                snowFlakes.o000o0Oo = null
                snowFlakes.oOOO0oo0 = LayoutIds.cs__popupwindow_settings
                snowFlakes.oOOoOoO0 = true
                // All popup fields are assigned before ooOOO0O0() is called, and the click
                // listener is installed only after that call.
                snowFlakes.oO0 = PopupViewInitializer(this)
                snowFlakes.oO000o00 = ViewReenableListener(anchorView)
                snowFlakes.ooOOO0O0()
                anchorView.setOnClickListener(PopupToggleListener(snowFlakes, anchorView))
            }
        }

        // bind the viewModel with the binding
        (binding as EmptyScreenBinding).timeTracker = viewModel

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        BatteryMonitor.listeners.observe(viewLifecycleOwner, ProgressObserver(this))

        // start the title animation on resume and cancel it on destroy
        val animator = AnimatorHelper()
        animator.duration = 2800L
        // The title animation starts on titleView at every resume with a 2800 ms duration; on
        // destroy the underlying animator is cancelled through a null-safe call, so nothing
        // happens if none exists.
        Analytics.addObserver(viewLifecycleOwner.lifecycle, object : LifecycleCallbacks {
            override fun onResume(owner: LifecycleOwner) {
                animator.start((binding as EmptyScreenBinding).titleView)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                animator.animator?.cancel()
            }
        })

        // load ad into container
        val bs1 = byteArrayOf()
        var i2 = bs1.size - 1
        while (i2 >= 1) {
            bs1[i2] = (bs1[i2].toInt() xor bs1[i2 - 1].toInt()).toByte()
            i2--
        }
        // The string passed as loadAd's first argument is decoded the same way, with 122 for the
        // first byte.
        if (bs1.isNotEmpty()) bs1[0] = (122 xor bs1[0].toInt()).toByte()
        AdManager.instance.loadAd(String(bs1, Charsets.UTF_8),
                HostFactory.wrap((binding as EmptyScreenBinding).adContainer), this, AdViewHolder(),
                callback = NewsEventConsumer(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as EmptyScreenBinding).titleView.setText(StringDecoder.decode(byteArrayOf(), 43))
    }

    /**
     * The view model is obtained lazily and scoped to the activity, so the fragment shares its
     * TimeTracker with that activity; first access must happen while attached, since
     * requireActivity throws otherwise.
     */
    private val viewModel: TimeTracker by lazy {
        ViewModelProvider(requireActivity()).get(TimeTracker::class.java)
    }
}
