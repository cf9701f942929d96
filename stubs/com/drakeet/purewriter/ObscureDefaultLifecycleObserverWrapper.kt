// Stands in for the ObscureDefaultLifecycleObserverWrapper of drakeet's purewriter lifecycle helpers (not served).
package com.drakeet.purewriter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.base.lifecycle.LifecycleCallbacks

/**
 * Hands a lifecycle's events to [callbacks]. Two wrappers of the same callbacks are equal, so a
 * new wrapper removes the observer an earlier one added.
 */
class ObscureDefaultLifecycleObserverWrapper(val callbacks: LifecycleCallbacks) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) = callbacks.onCreate(owner)

    override fun onStart(owner: LifecycleOwner) = callbacks.onStart(owner)

    override fun onResume(owner: LifecycleOwner) = callbacks.onResume(owner)

    override fun onPause(owner: LifecycleOwner) = callbacks.onPause(owner)

    override fun onStop(owner: LifecycleOwner) = callbacks.onStop(owner)

    override fun onDestroy(owner: LifecycleOwner) = callbacks.onDestroy(owner)

    override fun equals(other: Any?): Boolean =
        other is ObscureDefaultLifecycleObserverWrapper && other.callbacks == callbacks

    override fun hashCode(): Int = callbacks.hashCode()
}
