/*
 * Runs as a task that opens an activity for this app's package, sending an Intent through the
 * supplied result launcher so the caller can get the outcome back.
 */
package app.scenes.wifiap.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.common.util.text.codec.StringCodec
import androidx.activity.result.ActivityResultLauncher
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class AppSettingsLauncher(val application: Application, val activityPairs: ActivityResultLauncher<Intent>) : Runnable {
    override fun run() {
        // The action and the URI prefix are decoded at run time, and the package name is appended
        // to the prefix so the Intent always targets this application.
        val start = Intent(StringCodec.decode(byteArrayOf(), 72), Uri.parse(ooOoooO_2.o0oOo0O0(byteArrayOf(), 135) + application.getPackageName()))
        activityPairs.launch(start, null)
    }
}
