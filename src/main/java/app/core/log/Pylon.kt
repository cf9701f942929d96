/*
 * Gives a new TagLogger for each call, even for a repeated tag.
 */
package app.core.log

import app.base.support.logging.TagLogger

object Pylon {
    fun getLog(tag: String): TagLogger = TagLogger(tag)
}
