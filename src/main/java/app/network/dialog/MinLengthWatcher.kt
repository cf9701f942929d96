package app.network.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/** Enables the connect button once the password is long enough for a WPA key, and hides an old error. */
class MinLengthWatcher(private val dialog: WifiPasswordDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val binding = WifiPasswordDialog.getBinding(dialog)
        binding.connectButton.isEnabled = (s?.length ?: 0) >= MIN_LENGTH
        binding.errorText.visibility = View.GONE
    }

    companion object {
        const val MIN_LENGTH = 8
    }
}
