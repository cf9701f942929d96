package app.data

import android.content.Context
import app.base.support.logging.ConfigValueFactory
import app.device.DeviceChecks

/**
 * The device kinds on which the reward tabs stay out: a tablet, an emulator, a rooted device
 * (the kinds the online device switches tell apart). Each kind is reported once a tab.
 */
object ThrottledReporter {

    private val reported = HashSet<String>()

    @Suppress("UNUSED_PARAMETER")
    fun isFeatureEnabled(context: Context): Boolean = DeviceChecks.isTablet()

    fun isFlagEnabled(): Boolean = DeviceChecks.isEmulator()

    fun isReportingAllowed(): Boolean = DeviceChecks.isRooted()

    fun reportEventA(tab: Int) = report("tablet", tab)

    fun reportEventB(tab: Int) = report("emulator", tab)

    fun reportEventC(tab: Int) = report("rooted", tab)

    @Synchronized
    private fun report(kind: String, tab: Int) {
        if (reported.add("$kind:$tab")) {
            ConfigValueFactory.logInfo("ThrottledReporter", "tab $tab left out on a $kind device")
        }
    }
}
