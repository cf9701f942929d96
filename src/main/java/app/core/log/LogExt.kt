/*
 * One shared "app" TagLogger serves logD and logE, while logTag builds a fresh one per call.
 */
package app.core.log

import app.base.support.logging.TagLogger

private val appLog = TagLogger("app")

fun logTag(tag: String): TagLogger = TagLogger(tag)

fun String.logD() = appLog.d(this)

fun Exception.logE(msg: String) = appLog.error(this, msg)
