/*
 * Waits 300 milliseconds, then returns true in every case.
 */
package app.security.impl

suspend fun checkFishWiFi(): Boolean {
    kotlinx.coroutines.delay(300)
    return true
}
