/*
 * A static method for Java that returns a new TagLogger with the given tag on each call.
 */
package app.core.logging

import app.base.support.logging.TagLogger

object AppConfigFactory {

    @JvmStatic
    fun getLogger(tag: String): TagLogger = TagLogger(tag)
}
