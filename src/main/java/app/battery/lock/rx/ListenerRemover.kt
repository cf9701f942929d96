/*
 * Function object that removes the value carried by a ReceiverEvent from the watcher's battery
 * listener registry; any other event type throws ClassCastException.
 */
package app.battery.lock.rx

import app.lock.receiver.IntentActionReceiver
import com.tz.gg.zz.lock.BatteryStatusWatcher

class ListenerRemover(
    @JvmField val watcher: BatteryStatusWatcher,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        watcher.listenerRegistry.removeBatteryListener((event as IntentActionReceiver.ReceiverEvent).value)
    }
}
