/*
 * Gives Log2 logInfo and logError, which pass tag and message straight to its info and error
 * functions.
 */
package app.news.common.sdk.log

import app.logging.sink.Log2
import app.logging.sink.error
import app.logging.sink.info

fun Log2.logInfo(tag: String, message: String) = info(tag, message)

fun Log2.logError(tag: String, message: String) = error(tag, message)
