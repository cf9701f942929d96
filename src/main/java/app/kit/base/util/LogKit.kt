/*
 * Writes a message to the Android log at debug level under the given tag.
 */
package app.kit.base.util

import android.util.Log

object LogKit {
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
