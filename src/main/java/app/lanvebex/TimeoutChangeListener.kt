/*
 * Observes session data, takes an interval in seconds from it, stores that interval in
 * milliseconds on LanveBexManager, and then starts a check.
 */
package app.lanvebex

import androidx.lifecycle.Observer
import app.config.online.AwardRangeSource

class TimeoutChangeListener : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val headerValue = value as AwardRangeSource?

        val header = headerValue?.let { it.settings() }
        // Null data or null settings stop here, and the stored interval is left unchanged.
        if (header == null) return

        val lanveBexManager = LanveBexManager.instance
        // For example, "60" gives 60000, while text that does not parse gives 86400000.
        val parseLong =
            header.intervalSeconds().toLongOrNull()
        // Seconds to milliseconds; 86400 is one day.
        LanveBexManager.instance.lastCheckTime = (parseLong
            ?: 86400L) * 1000L
        lanveBexManager.launchCheck()
    }

    companion object {

        val instance = TimeoutChangeListener()
    }
}
