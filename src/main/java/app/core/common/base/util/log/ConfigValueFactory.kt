/*
 * Makes a new AdLogger, a TagLogger subclass adding nothing, for each tag asked.
 */
package app.core.common.base.util.log

import app.base.support.logging.TagLogger

object ConfigValueFactory {

    fun forTag(tag: String): AdLogger = AdLogger(tag)

    class AdLogger(tag: String) : TagLogger(tag)
}
