package app.security.impl

import app.network.data.WifiInfo2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Checks the Wi-Fi in use for a phishing hotspot. */
class LoadTasksStep(private val wifi: WifiInfo2?, completion: Continuation<Boolean>?) : suspend CoroutineScope.() -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean = checkFishWiFi()
}
