/*
 * Makes a new AdLogger, a plain TagLogger subclass, per tag asked.
 */
package app.base.common.core.logging.factory

import app.base.support.logging.TagLogger

object ConfigValueFactory {

    fun getLogger(tag: String): AdLogger = AdLogger(tag)

    class AdLogger(tag: String) : TagLogger(tag)
}
