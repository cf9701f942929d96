/*
 * Builds a charging lock-screen page with a Lottie animation, a settings popup on an icon, times
 * from an activity-scoped TimeTracker, battery progress updates and a pulsing hint text, and hosts
 * a child page in its container. Most wiring happens in onActivityCreated, once the binding and
 * view lifecycle exist. Each piece is tied to a lifecycle so it stops with the fragment or its
 * view.
 */
package app.battery.charging.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.tz.gg.zz.lock.v.popup.EasyPopup
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import oOOoOoO0.oOOO0oO0.ooOoooO_2
import com.util.anim.AnimatorHelper
import com.lockscreen.charge.feature.core.R
import com.lockscreen.charge.feature.core.databinding.LscLayoutBatChaKlContainerBinding
import app.battery.lock.rx.ReportParams
import app.ui.clock.TimeTracker
import app.lottie.anim.AnimObservable
import app.lottie.anim.LottieAnim
import com.common.core.base.fragment.binding.BaseBindingFragment
import app.ui.screen.host.PageFragmentHost
import app.battery.BatteryMonitor
import app.base.lifecycle.LifecycleCallbacks
import app.core.common.util.lifecycle.ext.Analytics
import app.news.empty.ui.ViewReenableListener
import com.support.text.codec.internal.StringCodec

class ChargingFragment : BaseBindingFragment<LscLayoutBatChaKlContainerBinding, TimeTracker>() {
    companion object {
        @JvmField
        val LOG_TAG: String

        init {
            // each byte is chained with the previous one, the first with a fixed key
            val bs = byteArrayOf()
            // The loop runs downward so each byte is xored with its predecessor before that
            // predecessor is changed; running upward would chain through bytes already rewritten.
            for (index in bs.size - 1 downTo 1) {
                bs[index] = (bs[index].toInt() xor bs[index - 1].toInt()).toByte()
            }
            // The guard keeps an empty array from failing on index 0.
            if (bs.isNotEmpty()) bs[0] = (89 xor bs[0].toInt()).toByte()
            LOG_TAG = String(bs, Charsets.UTF_8)
        }
    }

    /**
     * Scoped to the activity, so fragments of the same activity share one TimeTracker; first
     * access needs an attached fragment, since requireActivity throws otherwise.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(TimeTracker::class.java) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LscLayoutBatChaKlContainerBinding =
        LscLayoutBatChaKlContainerBinding.inflate(inflater, container, false)

    override fun initLayout() {
        // each byte is chained with the previous one, the first with a fixed key
        val bs = byteArrayOf()
        for (index in bs.size - 1 downTo 1) {
            bs[index] = (bs[index].toInt() xor bs[index - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 151).toByte()
        val animName = String(bs, Charsets.UTF_8)
        // Each emitted composition replaces the one shown, and bindUntilDestroy ties the
        // subscription to the fragment's destruction.
        AnimObservable(
            LottieAnim(animName, "")
        ).compose(bindUntilDestroy()).subscribeBy(onNext = { binding.animView.setComposition(it) })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val settingsIcon = binding.settingsIcon
        // Posting defers popup setup to the icon's message queue; the context check skips it if
        // the fragment detached in the meantime.
        settingsIcon.post {
            if (context != null) {
                val mPopupWindow = EasyPopup()
                mPopupWindow.Oooo0o0 = false
                mPopupWindow.OO00o = requireContext()
                mPopupWindow.o000o0Oo = null
                mPopupWindow.oOOO0oo0 = R.layout.lsc__popupwindow_settings
                mPopupWindow.oOOoOoO0 = true
                mPopupWindow.oO0 = PopupInitListener(this)
                mPopupWindow.oO000o00 = ViewReenableListener(settingsIcon)
                mPopupWindow.ooOOO0O0()
                // The click listener is set only inside the posted block, so the icon does nothing
                // until that block has run with a context.
                settingsIcon.setOnClickListener(PopupClickListener(mPopupWindow, settingsIcon))
            }
        }
        binding.setViewModel(viewModel)
        scope.launch {
            viewModel.refreshTimes()
        }
        val reporter = ReportParams.primaryTag()
        // each byte is chained with the previous one, the first with a fixed key
        val bs = byteArrayOf()
        for (index in bs.size - 1 downTo 1) {
            bs[index] = (bs[index].toInt() xor bs[index - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 111).toByte()
        reporter.report(String(bs, Charsets.UTF_8))
        // Bound to viewLifecycleOwner, so battery updates stop when the view is destroyed, not the
        // fragment.
        BatteryMonitor.listeners.observe(viewLifecycleOwner, ProgressObserver(this))
        val animatorHelper = AnimatorHelper()
        // At 2800 ms per run, the hint animation restarts on every onStart, so it resumes each
        // time the view is started again, and is cancelled once in onDestroy.
        animatorHelper.duration = 2800L
        Analytics.addObserver(viewLifecycleOwner.lifecycle, object : LifecycleCallbacks {
            override fun onCreate(owner: LifecycleOwner) {
            }

            override fun onStart(owner: LifecycleOwner) {
                animatorHelper.start(binding.hintText)
            }

            override fun onResume(owner: LifecycleOwner) {
            }

            override fun onPause(owner: LifecycleOwner) {
            }

            override fun onStop(owner: LifecycleOwner) {
            }

            override fun onDestroy(owner: LifecycleOwner) {
                animatorHelper.animator?.cancel()
            }
        })
        // When the host returns no fragment the method returns early; all earlier setup has
        // already run and only the child page is skipped.
        val fragment = PageFragmentHost.instance.createFragment(
            0, ooOoooO_2.o0oOo0O0(byteArrayOf(), 132)
        ) ?: return
        childFragmentManager.commit {
            add(R.id.container, fragment, StringCodec.decode(byteArrayOf(), 48))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view gets the hint text again.
        binding.hintText.text = StringCodec.decode(byteArrayOf(), 201)
    }
}
