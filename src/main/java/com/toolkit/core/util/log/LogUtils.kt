/*
 * Writes debug messages to Logcat, each under the fixed tag LogUtils.
 */
package com.toolkit.core.util.log

import android.util.Log

object LogUtils {

    private const val TAG = "LogUtils"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }
}
