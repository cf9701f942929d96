package app.core.base.common.util.log

import android.util.Log

/** Logs this error with [message] under the name of the error's class. */
fun Throwable.logError(message: String) {
    Log.e(javaClass.simpleName, message, this)
}
