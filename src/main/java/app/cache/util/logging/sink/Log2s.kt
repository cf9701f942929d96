/*
 * Adds an info call to Log2 that takes a tag, a message and an optional throwable and forwards
 * them to the sink's info.
 */
package app.cache.util.logging.sink

import app.logging.sink.Log2
import app.logging.sink.info as sinkInfo

fun Log2.info(tag: String, message: String, throwable: Throwable? = null) =
    sinkInfo(tag, message, throwable)
