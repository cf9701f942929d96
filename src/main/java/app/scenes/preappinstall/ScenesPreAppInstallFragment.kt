/*
 * Shows a pre-install popup with a finger hint pointing at the continue button. When the exit view
 * model's settings are a NewsPopupLoaded, they supply the texts and the app icon and name.
 * Otherwise the popup reports false to callback at first visibility and clears it, while
 * ContinueClickListener reports true.
 */
package app.scenes.preappinstall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.factories.R
import app.di.factories.databinding.ScenesPreAppInstallBinding
import app.exitprompt.ExitViewModel
import app.model2.PairConsumer
import app.news.popup.NewsPopupLoaded
import app.ui.base.BaseBindingFragment
import com.tz.gg.zz.utils.FingerHelper
import common.codec.LeadField
import oOOoOoO0.oOOO0oO0.ooOoooO_2

/**
 * 安装应用前的弹窗
 */
class ScenesPreAppInstallFragment : BaseBindingFragment() {

    companion object {
        private val TAG = LeadField.decodeFields(byteArrayOf(), 7)
    }

    /**
     * Scoped to the activity, so this fragment gets the same instance as anything else holding it
     * in that activity.
     */
    val exitViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        )[ExitViewModel::class.java]
    }

    val fingerHelper by lazy {
        FingerHelper(
            LeadField.decodeFields(byteArrayOf(), 183),
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 41), true, this
        )
    }

    var fingerView: View? = null
    var callback: PairConsumer<Fragment, Boolean>? = null//key:弹窗  value:是否被点击

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        return ScenesPreAppInstallBinding.inflate(inflater, group, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passes the stored hint view, which is still null if the hint was never shown.
        fingerHelper.removeFromParent(fingerView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        exitViewModel.settings.takeIf { it is NewsPopupLoaded }?.let {
            (binding as ScenesPreAppInstallBinding).apply {
                titleText.text = exitViewModel.settings.content().title
                subtitleText.text = exitViewModel.settings.content().message
                continueButton.text = exitViewModel.settings.content().buttonText
                (it as NewsPopupLoaded).appInfo.get()?.let {
                    appIcon.setImageDrawable(it.icon)
                    appName.text = it.apkPath
                }
                // A button that still needs layout has no final position, so the hint waits for
                // ScanLayoutChangeListener. addOnLayoutChangeListener returns Unit, so the lambda
                // after ?: runs only when layout is already done, and then it places the hint at
                // once.
                continueButton.takeIf { !it.isLaidOut || it.isLayoutRequested }
                    ?.addOnLayoutChangeListener(
                        ScanLayoutChangeListener(this@ScenesPreAppInstallFragment)
                    ) ?: {
                    if (isVisible) {
                        fingerView = fingerHelper.showOver(
                            this.rootLayout,
                            this.continueButton, 0, 0,
                            130.0f
                        )
                    }
                }.invoke()
            }
        } ?: let {
            callback?.accept(this, false)
            callback = null
        }
        (binding as ScenesPreAppInstallBinding).continueButton.setOnClickListener(ContinueClickListener(this))
    }
}
