// Stand-in for androidx's LocalBroadcastManager as the shrunk build names it (getInstance and
// sendBroadcast, the two calls the code makes); each call goes to the library's LocalBroadcastManager.
package oOOoOoO0.oooo0oOO

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class ooOOO0O0 private constructor(private val manager: LocalBroadcastManager) {

    fun o000ooOO(intent: Intent): Boolean = manager.sendBroadcast(intent)

    companion object {
        @JvmStatic
        fun ooOOO0O0(context: Context) = ooOOO0O0(LocalBroadcastManager.getInstance(context))
    }
}
