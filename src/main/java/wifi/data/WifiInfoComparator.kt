/*
 * Sorts networks: connected first, then by signal, strongest first, so -40 precedes -70.
 */
package wifi.data

import app.network.data.WifiInfo2

object WifiInfoComparator : Comparator<WifiInfo2> {
    override fun compare(a: WifiInfo2, b: WifiInfo2): Int {
        return when {
            a.connected -> -1
            b.connected -> 1
            else -> b.rssi.compareTo(a.rssi)
        }
    }
}
