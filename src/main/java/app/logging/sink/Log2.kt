/*
 * Gives tagged logging front ends that format each record and send it to the shared DefaultLogger.
 * The Log2 instance supplies the tag that the sink sees, and subclasses such as DefaultLog
 * override it. The caller's tag is joined to the message instead. Companion helpers either use a
 * lazily built default Log2 or forward to the Log2 passed in.
 */
package app.logging.sink

import android.util.Log
import app.util.text.bytes.codec.ByteStringDecoder

open class Log2 {
    open val tag: String = ByteStringDecoder.decode(byteArrayOf(), 13)

    companion object {
        private val default by lazy { Log2() }

        fun debug(tag: String, message: String) = default.debug(tag, message)

        fun info(tag: String, message: String) = default.info(tag, message)

        fun info(log: Log2, tag: String, message: String) = log.info(tag, message)

        // The mask and marker arguments are accepted but not passed on, and the call goes to info.
        @JvmStatic
        fun info(log: Log2, tag: String, message: String, throwable: Throwable?, mask: Int, marker: Any?) =
            log.info(tag, message, throwable)

        fun warn(log: Log2, tag: String, message: String) = log.warn(tag, message)

        fun error(log: Log2, tag: String, message: String) = log.error(tag, message)

        // Despite its name, this writes at debug level.
        fun log(log: Log2, tag: String, message: String) = log.debug(tag, message)
    }
}

// Logs under the receiver's tag; the given tag is prefixed to the message.
fun Log2.debug(tag: String, message: String, throwable: Throwable? = null){
    DefaultLogger.getInstance().log(Log.DEBUG, this.tag, "$tag,$message", null)
}

/**
 * With receiver tag T, tag "net" and message "ok", the sink gets INFO, T and "net,ok".
 */
fun Log2.info(tag: String, message: String, throwable: Throwable? = null) {
    DefaultLogger.getInstance().log(Log.INFO, this.tag, "$tag,$message", null)
}

fun Log2.warn(tag: String, message: String, throwable: Throwable? = null) {
    DefaultLogger.getInstance().log(Log.WARN, this.tag, "$tag,$message", null)
}

fun Log2.error(tag: String, message: String, throwable: Throwable? = null) {
    DefaultLogger.getInstance().log(Log.ERROR, this.tag, "$tag,$message", null)
}
