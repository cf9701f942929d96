/*
 * Sends OkHttp logging-interceptor messages to Logcat at debug level, but only while debug logging
 * is enabled for the checked tag.
 */
package app.di.factories

import android.util.Log

import app.util.StringCodec
import okhttp3.logging.HttpLoggingInterceptor

class LogcatHttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if (Log.isLoggable(StringCodec.decode(byteArrayOf(), 161), Log.DEBUG)) {
            Log.d(StringCodec.decode(byteArrayOf(), 167), message)
        }
    }
}
