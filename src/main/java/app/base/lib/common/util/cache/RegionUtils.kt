/*
 * Picks the device's country code from the first non-empty source: SIM, then network, then the
 * first locale, else an empty string.
 */
package app.base.lib.common.util.cache

import android.content.Context
import android.telephony.TelephonyManager

/**
 * The device's country: the SIM's, else the network's, else the locale's.
 */
object RegionUtils {

    fun regionFromContext(context: Context): String {
        // A missing telephony service leaves both reads empty, so the locale decides.
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val sim = telephony?.simCountryIso.orEmpty()
        if (sim.isNotEmpty()) return sim
        val network = telephony?.networkCountryIso.orEmpty()
        if (network.isNotEmpty()) return network
        val locales = context.resources.configuration.locales
        return if (locales.isEmpty) "" else locales.get(0).country.orEmpty()
    }
}
