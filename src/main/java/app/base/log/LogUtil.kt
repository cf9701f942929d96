/*
 * Info under the default tag and warn under a given tag, through the log output.
 */
package app.base.log

import android.util.Log
import app.base.support.logging.ConfigValueFactory

object LogUtil {
    fun info(msg: String) = ConfigValueFactory.info(msg)

    fun warn(tag: String, msg: String) = ConfigValueFactory.println(Log.WARN, tag, msg)
}
