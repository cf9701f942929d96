/*
 * Writes msg to logcat at debug level under the tag LogUtils.
 */
package lib.util.common.base.tools.log

import android.util.Log

object LogUtils {

    private const val TAG = "LogUtils"

    @JvmStatic
    fun log(msg: String) {
        Log.d(TAG, msg)
    }
}
