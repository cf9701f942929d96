/*
 * Gives Log2 a log extension that forwards everything to the sink's debug.
 */
package app.ad.base.api.log

import app.logging.sink.Log2
import app.logging.sink.debug as sinkLog

fun Log2.log(tag: String, message: String, throwable: Throwable? = null) =
    sinkLog(tag, message, throwable)
