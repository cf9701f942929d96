/*
 * Exposes the quaternary tag config value held by ReportParams.
 */
package app.logging

import app.battery.lock.rx.ReportParams
import app.common.config.remote.value.factory.ConfigValueFactory

object DiagnosticLoggers {
    fun quaternaryTag(): ConfigValueFactory.ConfigValue = ReportParams.getQuaternaryTag()
}
