/*
 * Creates ConfigValue loggers for a tag and passes report calls on to the shared logging
 * ConfigValueFactory. In ConfigValue, track and record hand the message to d, and reportError
 * hands it to e.
 */
package app.common.config.remote.value.factory

import app.base.support.logging.TagLogger
import app.base.support.logging.ConfigValueFactory as Logs

object ConfigValueFactory {

    fun create(tag: String): ConfigValue = ConfigValue(tag)

    fun report(tr: Throwable?, msg: String) = Logs.report(tr, msg)

    class ConfigValue(tag: String) : TagLogger(tag) {
        fun track(msg: String) = d(msg)

        fun record(msg: String) = d(msg)

        fun reportError(msg: String) = e(msg)
    }
}
