package app.ad.core.flow.log

import app.base.support.logging.ConfigValueFactory
import app.base.support.logging.TagLogger

/** The log of the ad flow pages. */
object FlowLogs {
    val logger: TagLogger
        get() = ConfigValueFactory.create("FlowLogs")
}
