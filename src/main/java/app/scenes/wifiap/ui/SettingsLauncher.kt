/*
 * Starts an activity by a fixed intent action. It returns true when startActivity succeeds and
 * false when it throws, for example if no activity handles that action.
 */
package app.scenes.wifiap.ui

import android.content.Context
import android.content.Intent
import runtime.strings.StringDecoder

internal class SettingsLauncher(private val activity: ApHeaderFragment) : ApHeaderFragment.ActivityStarter {
    override fun startActivity(context: Context): Boolean {
        return try {
            activity.startActivity(Intent(StringDecoder.decode(byteArrayOf(), 191)))
            true
        } catch (ignored: Exception) {
            false
        }
    }
}
