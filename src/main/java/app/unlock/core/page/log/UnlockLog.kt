package app.unlock.core.page.log

import app.base.support.logging.ConfigValueFactory
import app.base.support.logging.TagLogger

/** The log of the task pages. */
object UnlockLog {
    fun logger(): TagLogger = ConfigValueFactory.create("UnlockLog")
}
