/*
 * Creates tagged loggers whose class is a local TagLogger subtype.
 */
package com.common.core.lib.util.log

import app.base.support.logging.TagLogger

object Logger {

    fun tag(tag: String): Printer = Printer(tag)

    class Printer(tag: String) : TagLogger(tag)
}
