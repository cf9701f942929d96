/*
 * Shows a confirmation dialog that the user can leave only through its buttons, with title and
 * subtitle from decoded strings. The binding is inflated in onCreateView and filled in
 * onActivityCreated, which relies on that order.
 */
package app.scenes.wifiap.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.base.ui.dialog.BaseBindingDialog
import app.lottie.codec.StringDecoder
import app.scenes.databinding.SettingPerRequireBinding

class ConfirmDialogFragment : BaseBindingDialog() {

    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    lateinit var binding: SettingPerRequireBinding

    companion object {
        fun newInstance() = ConfirmDialogFragment()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches no longer close the dialog, leaving the two buttons as
        // the user's way out.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding =
            SettingPerRequireBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setTitle(StringDecoder.decodeBase64(byteArrayOf(),83))
        binding.setSubTitle(StringDecoder.decodeBase64(byteArrayOf(),134))

        // Both buttons report their code (-1 / -2) before closing the dialog
        binding.btnConfirm.setOnClickListener {
            setResultCode(-1)
            // Allowing state loss keeps a click that lands after the host saved its state from
            // throwing.
            dismissAllowingStateLoss()
        }

        binding.btnCancel.setOnClickListener {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
