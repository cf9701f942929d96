package app.storage.ui

import androidx.fragment.app.FragmentActivity
import app.network.data.WifiInfo2
import app.network.dialog.WifiPasswordDialog

/** Opens the password dialog that connects to the given network. */
object DialogHelper {
    fun showDialog(activity: FragmentActivity, wifi: WifiInfo2?) {
        if (wifi == null) return
        WifiPasswordDialog.newInstance(wifi).show(activity.supportFragmentManager, null)
    }
}
