/*
 * Registers itself with LocalBroadcastManager for one action when observeLifecycle is called, and
 * unregisters when that activity is destroyed. The registered flag makes a second call return
 * early while the first registration holds. Each delivery hands the intent's action string to the
 * listener.
 */
package com.tz.gg.kits.kl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Hands the in-app broadcast [action] to [listener] while the observed page lives.
 */
class KHReceiver(private val action: String, private val listener: MessageListener) : BroadcastReceiver() {

    interface MessageListener {
        fun onMessage(msg: String)
    }

    private var registered = false

    fun observeLifecycle(activity: ComponentActivity) {
        if (registered) return
        registered = true
        val manager = LocalBroadcastManager.getInstance(activity)
        manager.registerReceiver(this, IntentFilter(action))
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // this@KHReceiver is needed because a plain this here is the lifecycle observer.
                // Clearing the flag lets a later activity register the receiver again.
                manager.unregisterReceiver(this@KHReceiver)
                registered = false
            }
        })
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The message is the action itself, or an empty string if no intent arrived.
        listener.onMessage(intent?.action.orEmpty())
    }
}
