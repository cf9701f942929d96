/*
 * Makes a new TagLogger for the given tag on each call; it is static for Java callers.
 */
package app.common.lib.core.tools.log

import app.base.support.logging.TagLogger

/** Loggers by tag. */
object LoggerSDK {
    @JvmStatic
    fun forTag(tag: String): TagLogger = TagLogger(tag)
}
