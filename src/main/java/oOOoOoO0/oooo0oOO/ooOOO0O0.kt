package oOOoOoO0.oooo0oOO

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** The app-local broadcast manager under the shrunk name the app calls it by. */
class ooOOO0O0 private constructor(private val manager: LocalBroadcastManager) {

    fun o000ooOO(intent: Intent): Boolean = manager.sendBroadcast(intent)

    companion object {
        @JvmStatic
        fun ooOOO0O0(context: Context): ooOOO0O0 = ooOOO0O0(LocalBroadcastManager.getInstance(context))
    }
}
