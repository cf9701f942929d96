package app.ads.sdk.log.util

import android.util.Log

object AdLogger {

    fun log(msg: String) {
        Log.d(AdLogger::class.java.simpleName, msg)
    }
}
