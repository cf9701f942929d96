package app.battery.lock.rx

/** Callbacks of the lock-screen battery watch: power plugged or not, and the watch's own life. */
interface BatteryStatusCallback {
    fun onPowerChanged(isCharging: Boolean)

    fun onStart()

    fun onStop()

    fun onDestroy()

    fun onError(throwable: Throwable)
}
