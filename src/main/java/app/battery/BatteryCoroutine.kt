/*
 * Pushes BatteryMonitor's listener into listenerFlow, suspending for as long as emit suspends.
 */
package app.battery

suspend fun batteryCoroutine() {
    BatteryMonitor.listenerFlow.emit(BatteryMonitor.listener)
}
