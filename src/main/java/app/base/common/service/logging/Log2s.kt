/*
 * Error and info extensions on Log2 that pass tag, message and an optional throwable, null by
 * default, on to the sink's functions.
 */
package app.base.common.service.logging

import app.logging.sink.Log2
import app.logging.sink.error as sinkError
import app.logging.sink.info as sinkInfo

fun Log2.error(tag: String, message: String, throwable: Throwable? = null) =
    sinkError(tag, message, throwable)

fun Log2.info(tag: String, message: String, throwable: Throwable? = null) =
    sinkInfo(tag, message, throwable)
