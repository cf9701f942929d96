/*
 * Base for full-screen, transparent reward dialogs whose layouts come from a subclass-built data
 * binding. onCreateView makes the dialog non-cancelable, then stores the binding from
 * createBinding in binding for subclasses. show() opens the dialog only when the coin config and
 * ad switch allow it, and onStart dims what lies behind it.
 */
package app.dialog.reward

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.coin.progress.reward.CoinBalance
import app.config.AdSwitch
import app.common.base.ui.dialog.BaseBindingDialog
import base.util.display.ScreenSize

abstract class BaseBindingDialogFragment<B : ViewDataBinding> : BaseBindingDialog() {

    /**
     * Set in onCreateView, so reading it before the view exists throws.
     */
    lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Together with the back-key listener, the dialog can only be closed by its own buttons.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
        binding = createBinding(inflater, container)
        return binding
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun getDialogWidth(): Int {
        return ScreenSize.getWidth()
    }

    override fun getDialogHeight(): Int {
        return ScreenSize.getHeight()
    }

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val coinBalance = CoinBalance.instance
        coinBalance.ensureConfig()
        // For example, maxHeight 10 and pageSize 4 give 6 > 0, so the dialog may show; equal
        // values block it. ensureConfig runs first so config is readable.
        val canShow = (coinBalance.config.maxHeight - coinBalance.config.pageSize) > 0
                && AdSwitch.enabled
        if (!canShow) {
            // Returning skips super.show, so the fragment is never added to the manager.
            return
        }
        super.show(manager, tag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val params = it.attributes
            // Dims the content behind the dialog to 80 percent darkness.
            params?.dimAmount = 0.80f
            it.attributes = params
        }
    }

}
