/*
 * Makes a new AdLogger, a plain TagLogger subclass, per tag asked.
 */
package app.base.log.core.support.impl

import app.base.support.logging.TagLogger

object ConfigValueFactory {

    fun create(tag: String): AdLogger = AdLogger(tag)

    class AdLogger(tag: String) : TagLogger(tag)
}
