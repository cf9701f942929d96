/*
 * Supplies a ConfigValue from ReportParams.getQuaternaryTag under the name logger.
 */
package app.battery.lock.rx

import app.common.config.remote.value.factory.ConfigValueFactory

object CoroutineDispatcher {
    fun logger(): ConfigValueFactory.ConfigValue = ReportParams.getQuaternaryTag()
}
