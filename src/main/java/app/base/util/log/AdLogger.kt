/*
 * Forwards ad log lines to ConfigValueFactory.log and turns null into an empty string.
 */
package app.base.util.log

import app.base.support.logging.ConfigValueFactory

object AdLogger {
    @JvmStatic
    fun log(msg: String?) = ConfigValueFactory.log(msg.orEmpty())
}
