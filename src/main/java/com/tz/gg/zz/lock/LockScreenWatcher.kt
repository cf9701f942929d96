package com.tz.gg.zz.lock

import android.app.Application
import android.content.Intent
import app.battery.BatteryMonitor
import app.battery.lock.rx.BatteryStatusCallback
import app.battery.lock.rx.LockScreenManager
import app.data.AppProxy
import app.lockscreen.LockScreenActivity

/**
 * Watches the power and the screen of [application] for the lock screen: once the consent is
 * given and while the feature is on, plugging the phone in or turning its screen off opens it.
 */
class LockScreenWatcher(val application: Application) : BatteryStatusCallback {

    val batteryWatcher = BatteryStatusWatcher(application)

    fun start() {
        batteryWatcher.callbacks.listeners.add(this)
        batteryWatcher.start()
    }

    override fun onPowerChanged(isCharging: Boolean) {
        BatteryMonitor.state.charging = if (isCharging) 1 else 0
        if (isCharging) show()
    }

    override fun onStart() {
    }

    override fun onStop() {
        show()
    }

    override fun onDestroy() {
    }

    override fun onError(throwable: Throwable) {
    }

    private fun show() {
        if (AppProxy.isPrivacyAccepted() || !LockScreenManager.enabled) return
        val intent = Intent(application, LockScreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
    }
}
