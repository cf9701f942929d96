/*
 * Tries to open one fixed component by explicit package and class name. It returns true if
 * startActivity did not throw, and false otherwise, for example when no such activity exists.
 */
package app.scenes.wifiap.ui

import android.content.Context
import android.content.Intent
import runtime.strings.StringDecoder

internal class ComponentLauncher(private val activity: ApHeaderFragment) : ApHeaderFragment.ActivityStarter {
    override fun startActivity(context: Context): Boolean {
        val intent = Intent()
        intent.setClassName(
            StringDecoder.decode(byteArrayOf(), 80),
            StringDecoder.decode(byteArrayOf(), 166)
        )
        return try {
            activity.startActivity(intent)
            true
        } catch (ignored: Exception) {
            false
        }
    }
}
