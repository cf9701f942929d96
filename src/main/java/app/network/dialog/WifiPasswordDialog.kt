/*
 * Shows a password-entry dialog for one WifiInfo, which newInstance places in the shared
 * ClickableDialog.instance store before the dialog is built. onActivityCreated reads a WifiInfo
 * back from that store and dismisses if none is found. Otherwise it wires the field and buttons to
 * handler classes that receive this dialog. A shared Handler runs the delayed keyboard request
 * from onResume and is cleared in onPause.
 */
package app.network.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.context.AppContexts
import app.common.base.ui.dialog.BaseBindingDialog
import app.core.ui.base.store.memory.ClickableDialog
import app.data.EventBroadcaster
import app.databinding.wifi.WifiPasswordBinding
import app.lottie.codec.Base64Decoder
import app.network.LayoutResources
import app.network.data.WifiInfo
import app.ui.view.debounceClicks
import app.util.platform.KeyboardToggleReceiver
import lib.codec.StringDecoder

class WifiPasswordDialog : BaseBindingDialog() {

  /**
   * Holds the delayed focus task posted in onResume; onPause removes every pending callback and
   * message so the task cannot run while the dialog is paused.
   */
  @JvmField
  val handler = Handler()
  @JvmField
  var wifiField = ObservableField<WifiInfo?>()
  lateinit var binding: WifiPasswordBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
    binding = DataBindingUtil.inflate(inflater,
      LayoutResources.wifi_dialog_input_password,
      container, false, null)
    return binding
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The safe cast gives null for a missing entry or one that is not a WifiInfo, which leads to
    // the dismissal just below.
    wifiField.set(ClickableDialog.instance.get(Base64Decoder.decodeBase64(byteArrayOf(),
      30)) as? WifiInfo)
    if (wifiField.get() == null) {
      dismissAllowingStateLoss()
      return
    }
    EventBroadcaster.reportError(StringDecoder.decodeBytes(byteArrayOf(), 22))
    binding.lifecycleOwner = this

    // Connect starts disabled and the error text hidden before anything has been typed.
    binding.connectButton.isEnabled = false
    binding.errorText.visibility = View.GONE
    debounceClicks(binding.visibilityIcon, PasswordVisibilityToggle(this))
    binding.passwordEdit.addTextChangedListener(MinLengthWatcher(this))

    debounceClicks(binding.cancelButton, DismissClickHandler(this))
    debounceClicks(binding.connectButton, SubmitClickHandler(this))
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // Touches outside the dialog window do not cancel it.
    dialog.setCanceledOnTouchOutside(false)
    return dialog
  }

  override fun onPause() {
    super.onPause()
    handler.removeCallbacksAndMessages(null)
  }

  override fun onResume() {
    super.onResume()
    // Focus the password field and bring up the soft keyboard once the dialog is shown
    handler.postDelayed({
      val view = binding.passwordEdit
      val imm = AppContexts.getApplication().getSystemService(StringDecoder.decodeBytes(byteArrayOf(),
        213)) as? InputMethodManager ?: return@postDelayed
      view.isFocusable = true
      view.isFocusableInTouchMode = true
      view.requestFocus()
      imm.showSoftInput(view, 0,
        KeyboardToggleReceiver(Handler()))
      imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }, 500)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {

    /**
     * Reading the lateinit binding before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    fun getBinding(dialog: WifiPasswordDialog): WifiPasswordBinding = dialog.binding

    init {
      Base64Decoder.decodeBase64(byteArrayOf(), 216)
    }

    /**
     * Use this instead of the constructor, since onActivityCreated dismisses the dialog when it
     * finds no WifiInfo in the store.
     */
    fun newInstance(wifiInfo: WifiInfo): WifiPasswordDialog {
      ClickableDialog.instance.put(Base64Decoder.decodeBase64(byteArrayOf(),
        14),
        wifiInfo)
      return WifiPasswordDialog()
    }
  }
}
