/*
 * Creates tagged loggers by asking ConfigValueFactory for the logger of each tag.
 */
package com.base.common.tools.log.core

import app.base.support.logging.ConfigValueFactory
import app.base.support.logging.TagLogger

object Logs {
    fun createLogger(tag: String): TagLogger = ConfigValueFactory.getLogger(tag)
}
