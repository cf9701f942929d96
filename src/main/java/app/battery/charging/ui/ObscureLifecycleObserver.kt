/*
 * Ties a lock screen activity's event-bus subscription to a lifecycle. On create it registers the
 * activity with the default subscriber registry. On destroy it unregisters the activity and
 * removes itself from the lifecycle, so the subscription ends with the activity.
 */
package app.battery.charging.ui

import androidx.lifecycle.Lifecycle
import app.lifecycle.event.LifecycleEventListener
import base.lifecycle.LifecycleOwner
import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper
import events.bus.core.SubscriberRegistry
import app.lockscreen.LockScreenActivity

class ObscureLifecycleObserver(
    val target: LockScreenActivity,
    val lifecycle: Lifecycle
) : LifecycleEventListener {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                SubscriberRegistry.getDefault().register(target)
            }

            Lifecycle.Event.ON_DESTROY -> {
                SubscriberRegistry.getDefault().unregister(target)
                lifecycle.removeObserver(ObscureLifecycleEventObserverWrapper(this))
            }

            else -> {

            }
        }
    }
}
