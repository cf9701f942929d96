/*
 * Hands out tagged loggers of a local TagLogger subtype, a new one per call.
 */
package com.base.framework.core.util.log

import app.base.support.logging.TagLogger

object AdLoggerCreate {

    @JvmStatic
    fun createLogger(tag: String): AdLogger = AdLogger(tag)

    class AdLogger(tag: String) : TagLogger(tag)
}
