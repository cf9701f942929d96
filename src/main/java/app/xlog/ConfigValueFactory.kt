/*
 * getLogger builds a new XLogger, a TagLogger with the given tag, on every call.
 */
package app.xlog

import app.base.support.logging.TagLogger

object ConfigValueFactory {

    fun getLogger(tag: String): XLogger = XLogger(tag)

    class XLogger(tag: String) : TagLogger(tag)
}
