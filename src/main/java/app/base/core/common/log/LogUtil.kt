/*
 * Debug and error lines under a given tag through the app's log output.
 */
package app.base.core.common.log

import app.base.support.logging.ConfigValueFactory

object LogUtil {

    fun d(tag: String, msg: String) = ConfigValueFactory.d(tag, msg)

    fun e(tag: String, msg: String) = ConfigValueFactory.logError(tag, msg)
}
