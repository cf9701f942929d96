/*
 * Binding fragment that reacts to its ActionViewModel. Any value posted to messageLiveData2
 * dismisses the lazily created loading dialog, and finishLiveData can finish the host activity.
 */
package app.ui.base.mvvm

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.codec.text.decode.StringBuilderDecoder
import app.ui.widget.dialog.LoadDialog
import app.util.typed.TypedMessage
import com.vellafen.baselib.view.dialog.DefaultLoadDialog

abstract class BaseMvvmFragment<T : ViewDataBinding, VM : ActionViewModel> :
    BaseBindingFragment<T, VM>() {

    val loadingDialog: LoadDialog by lazy {
        DefaultLoadDialog(requireActivity())
    }


    override fun initObserver() {
        mModel.messageLiveData2.observe(this,
            object : Observer<TypedMessage> {
                override fun onChanged(value: TypedMessage) {
                    loadingDialog.dismissLoading()
                }
            })
        // The host activity finishes only when StringBuilderDecoder.matches accepts the posted
        // value; a null value is passed to it as is.
        mModel.finishLiveData.observe(this,
            Observer { value: Boolean? ->
                if (StringBuilderDecoder.matches(byteArrayOf(), 158, value)) requireActivity().finish()
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
