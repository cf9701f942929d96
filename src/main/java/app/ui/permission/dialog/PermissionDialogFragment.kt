/*
 * Dialog that shows a message with confirm and cancel buttons. newInstance puts the button text
 * and message into the fragment's arguments, and onCreateView reads two string arguments into the
 * positive-button and message views, then attaches the click listeners. The listeners read the
 * fragment's key when clicked, so showDialog, which sets that key, logs a show event and displays
 * the fragment, should be the way it is opened.
 */
package app.ui.permission.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.framework.android.core.app.AppComponentHolder
import app.base.framework.android.core.widget.drawable.BackgroundDrawable
import app.common.base.ui.dialog.BaseBindingDialog
import app.main.scenes.databinding.ScenesPermissionDialogBinding
import app.scene.analytics.EventTracker
import app.util.reflect.bridge.ApiBridge
import app.lottie.codec.Base64Decoder
import lib.fragment.host.FragmentHost
import lib.text.StringDecoder

class PermissionDialogFragment : BaseBindingDialog() {

    /**
     * Analytics key that both button listeners pass on; it starts empty until showDialog sets it.
     */
    var key: String? = ""
    lateinit var binding: ScenesPermissionDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ScenesPermissionDialogBinding.inflate(inflater, container, false)

        // Each text is applied only when its argument is present; otherwise the layout's own text
        // stays.
        arguments?.getString(StringDecoder.decode(byteArrayOf(), 25))?.let {
            binding.tvPositive.text = it
        }
        arguments?.getString(StringDecoder.decode(byteArrayOf(), 202))?.let {
            binding.tvMessage.text = it
        }
        binding.btnConfirm.setOnClickListener(ConfirmClickListener(this))
        binding.btnCancel.setOnClickListener(CancelClickListener(this))

        return binding
    }

    override fun getBackgroundDrawable(): Drawable =
        BackgroundDrawable(context, 0)

    // dp to px: density * dp, rounded
    override fun getDialogWidth(): Int {
        val resources = AppComponentHolder.baseAppComponent.context().resources
        // For example, at density 2.0 the width is 2.0 * 361 + 0.5 = 722.5, truncated to 722 px.
        return (ApiBridge.displayMetricsOf(byteArrayOf(), 40, resources).density * 361.0f + 0.5f).toInt()
    }

    override fun getDialogHeight(): Int {
        val resources = AppComponentHolder.baseAppComponent.context().resources
        // For example, at density 1.5 the height is 1.5 * 311 + 0.5 = 467.0, giving 467 px.
        return (ApiBridge.displayMetricsOf(byteArrayOf(), 40, resources).density * 311.0f + 0.5f).toInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showDialog(manager: FragmentHost, key: String?, reason: String?) {
        this.key = key
        // reason must be non-null, or this throws before the dialog is shown.
        EventTracker.reportEvent(key, reason!!)
        show(manager, StringDecoder.decode(byteArrayOf(), 126))
    }

    companion object Factory {
        init {
            Base64Decoder.decode(byteArrayOf(), 102)
            Base64Decoder.decode(byteArrayOf(), 28)
        }

        /**
         * Builds the fragment with its texts in a fresh Bundle; showDialog is still needed to set
         * the key and display it.
         */
        fun newInstance(
            positiveText: String,
            message: String
        ): PermissionDialogFragment {
            val args = Bundle()
            args.putString(StringDecoder.decode(byteArrayOf(), 42), positiveText)
            args.putString(StringDecoder.decode(byteArrayOf(), 6), message)
            val fragment = PermissionDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
