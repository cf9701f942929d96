/*
 * Makes a new AdLogger, a plain TagLogger subclass, per tag asked.
 */
package app.base.core.common.log.factory

import app.base.support.logging.TagLogger

object ConfigValueFactory {

    fun of(tag: String): AdLogger = AdLogger(tag)

    class AdLogger(tag: String) : TagLogger(tag)
}
