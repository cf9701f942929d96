/*
 * The network and the password are read at the moment of the click, so a later edit to the field
 * does not change a connect already started. The connect call suspends inside the dialog's
 * lifecycleScope, which cancels it if the dialog is destroyed first.
 */
package app.network.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.security.impl.WifiDataImpl
import com.vellafen.sceneslib.manager.network.NetworkState
import kotlinx.coroutines.launch

/** Connects with the typed password and hands the outcome, as a state ordinal, to [NetworkStateHandler]. */
class SubmitClickHandler(val fragment: WifiPasswordDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        val wifi = fragment.wifiField.get() ?: return
        val password = WifiPasswordDialog.getBinding(fragment).passwordEdit.text.toString()
        fragment.lifecycleScope.launch {
            val connected = WifiDataImpl.getInstance().connect(wifi, password)
            val state = if (connected) NetworkState.CONNECTED else NetworkState.ERROR_AUTHENTICATING
            NetworkStateHandler(this@SubmitClickHandler).invoke(state.ordinal)
        }
    }
}
