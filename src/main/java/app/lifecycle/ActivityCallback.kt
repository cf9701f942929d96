/*
 * Wires activity tracking and two routing listeners when the app is created, as a synchronous
 * callback with priority Int.MAX_VALUE - 1. onCreate registers ActivityTracker for activity
 * lifecycle events and installs StopListener and ClearQueueListener on RouteHub. Both listeners
 * first check AppProxy.isPrivacyAccepted(); when it returns true they only log a config value pair
 * and return, so their other work runs only while it is false. StopListener broadcasts an event
 * and triggers a sync when the state turns inactive, and ClearQueueListener empties
 * TaskScheduler's queue when not optimized.
 */
package app.lifecycle

import android.app.Application
import android.content.Context
import app.common.config.core.value.factory.ConfigValueFactory
import app.data.AppProxy
import app.data.EventBroadcaster
import app.delegate.ActivityTracker
import app.battery.lock.rx.SyncReceiver
import app.battery.lock.rx.SystemCheck
import ooOoooO.o0OOo00.ooOOO0O0.o000o0Oo.ooO0Ooo0.scheduler.TaskScheduler
import app.config2.RouteHub
import app.routing.core.listener.ChangeListener
import app.routing.core.listener.StateListener
import app.lottie.codec.Base64Decoder
import com.dn.vi.app.base.app.callback.IAppCallback
import lib.core.base.pairs.LazyFactory

class ActivityCallback : IAppCallback {
    override fun getPriority(): Int {
        return Int.MAX_VALUE - 1
    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun onCreate(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityTracker.instance)
        RouteHub.instance.stateListener = StopListener()
        RouteHub.instance.changeListener = ClearQueueListener()
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    class StopListener : StateListener {
        override fun onStateChanged(isActive: Boolean) {
            if (AppProxy.isPrivacyAccepted()) {
                ConfigValueFactory.log(
                    Base64Decoder.decodeBase64(byteArrayOf(), 115),
                    Base64Decoder.decodeBase64(byteArrayOf(), 51)
                )
                return
            }
            // Only an inactive state leads to the broadcast and sync; an active state change does
            // nothing more.
            if (!isActive) {
                // Decodes the bytes in place: each byte is xor-ed with the one before it.
                val bytes = byteArrayOf()
                for (index in bytes.size - 1 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                // The loop stops at index 1, so the first byte is xor-ed with a fixed key here,
                // and the size check guards an empty array.
                if (bytes.isNotEmpty()) bytes[0] = (141.toByte().toInt() xor bytes[0].toInt()).toByte()
                val name = String(bytes, Charsets.UTF_8)
                EventBroadcaster.broadcast(
                    name,
                    LazyFactory.toParams(Base64Decoder.decodeBase64(byteArrayOf(), 102) to Base64Decoder.decodeBase64(byteArrayOf(), 194))
                )
                SyncReceiver.getInstance().performSync()
            }
        }
    }

    class ClearQueueListener : ChangeListener {
        override fun onChanged(isOptimized: Boolean) {
            if (AppProxy.isPrivacyAccepted()) {
                ConfigValueFactory.log(
                    Base64Decoder.decodeBase64(byteArrayOf(), 167),
                    Base64Decoder.decodeBase64(byteArrayOf(), 205)
                )
                return
            }
            if (isOptimized) {
                // Only obtains the sync receiver instance; nothing else is called on it here.
                SyncReceiver.getInstance()
                return
            }
            // Holding the scheduler's lock while removing pending message 1 and draining the queue
            // means code that also synchronizes on it cannot add tasks in between. The queue is
            // copied before clear so each drained task can still be marked with state 3.
            TaskScheduler.let {
                synchronized(it) {
                    it.handler.removeMessages(1)
                    val tasks = it.queue.toList()
                    it.queue.clear()
                    tasks.filterNotNull().forEach { it.state = 3 }
                }
            }
            // The throttled refresh runs only after the queue is cleared, and only when
            // SystemCheck reports it enabled for the device.
            if (SystemCheck.isEnabledForDevice()) {
                SyncReceiver.getInstance().refreshThrottled()
            }
        }
    }
}
