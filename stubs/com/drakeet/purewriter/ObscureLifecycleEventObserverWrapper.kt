// Stands in for the ObscureLifecycleEventObserverWrapper of drakeet's purewriter lifecycle helpers (not served).
package com.drakeet.purewriter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.event.LifecycleEventListener

/**
 * Hands a lifecycle's events to [listener]. Two wrappers of the same listener are equal, so a new
 * wrapper removes the observer an earlier one added.
 */
class ObscureLifecycleEventObserverWrapper(val listener: LifecycleEventListener) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = listener.onStateChanged(source, event)

    override fun equals(other: Any?): Boolean =
        other is ObscureLifecycleEventObserverWrapper && other.listener == listener

    override fun hashCode(): Int = listener.hashCode()
}
