/*
 * Writes a message to Logcat at debug level under the given tag.
 */
package app.common.lib.base.tools.log

import android.util.Log

object LogUtil {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
