package app.security

import app.network.data.NetworkData
import app.network.data.WifiInfo2
import app.security.impl.checkAppException

/** The checks of the Wi-Fi security scene. */
class SecurityCheckRepository {

    /** Where the checks read the network in use from. */
    fun dataSource(): NetworkData = NetworkData.instance

    /** Whether the app checking [wifi] is untampered; false with no Wi-Fi in use. */
    suspend fun checkNetwork(wifi: WifiInfo2?): Boolean = wifi != null && checkAppException()
}
