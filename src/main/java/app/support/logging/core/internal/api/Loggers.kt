package app.support.logging.core.internal.api

import app.base.support.logging.TagLogger

object Loggers {
    fun create(tag: String) = TagLogger(tag)
}
