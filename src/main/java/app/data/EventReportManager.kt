package app.data

import android.content.Context

/** The device-kind checks of [ThrottledReporter] under the names the menu entries use. */
object EventReportManager {

    fun matchesComponent(context: Context): Boolean = ThrottledReporter.isFeatureEnabled(context)

    fun recordComponentMatch(tab: Int) = ThrottledReporter.reportEventA(tab)

    fun isPrimaryReady(): Boolean = ThrottledReporter.isFlagEnabled()

    fun recordPrimary(tab: Int) = ThrottledReporter.reportEventB(tab)

    fun isSecondaryReady(): Boolean = ThrottledReporter.isReportingAllowed()

    fun recordSecondary(tab: Int) = ThrottledReporter.reportEventC(tab)
}
