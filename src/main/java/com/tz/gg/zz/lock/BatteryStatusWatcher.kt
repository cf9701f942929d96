package com.tz.gg.zz.lock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.battery.lock.rx.CompositeWatcher
import app.battery.lock.rx.LockScreenManager

/**
 * Watches the power and screen broadcasts: each one goes to the lock-screen listeners, power
 * plugged in or out to [callbacks] as a power change, the screen turning on or off as a start
 * or a stop.
 */
class BatteryStatusWatcher(private val context: Context) : BroadcastReceiver() {

    @JvmField
    val callbacks = CompositeWatcher()

    private var registered = false

    fun start() {
        if (registered) return
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        try {
            context.registerReceiver(this, filter)
            registered = true
        } catch (e: Exception) {
            callbacks.onError(e)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null || intent.action == null) return
        LockScreenManager.listeners.forEach { it?.onEvent(context, intent) }
        when (intent.action) {
            Intent.ACTION_POWER_CONNECTED -> callbacks.onPowerChanged(true)
            Intent.ACTION_POWER_DISCONNECTED -> callbacks.onPowerChanged(false)
            Intent.ACTION_SCREEN_ON -> callbacks.onStart()
            Intent.ACTION_SCREEN_OFF -> callbacks.onStop()
        }
    }
}
