/*
 * Launches an explicit activity through the host fragment, with package and class names taken from
 * decoded strings.
 */
package app.scenes.wifiap.ui

import android.content.Context
import android.content.Intent
import app.lottie.codec.StringDecoder

class ActivityLauncherImpl(val host: ApHeaderFragment) : ApHeaderFragment.ActivityStarter {

    override fun startActivity(context: Context): Boolean {
        val intent = Intent()
        intent.setClassName(
            StringDecoder.decodeBase64(byteArrayOf(),221),
            StringDecoder.decodeBase64(byteArrayOf(),115)
        )
        // Any exception during the launch yields false instead of reaching the caller.
        return try {
            host.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
