/*
 * Makes a new AdLogger, a plain TagLogger subclass, per tag asked.
 */
package app.base.common.platform.config.logging

import app.base.support.logging.TagLogger

object ConfigValueFactory {

    fun logger(tag: String): AdLogger = AdLogger(tag)

    class AdLogger(tag: String) : TagLogger(tag)
}
