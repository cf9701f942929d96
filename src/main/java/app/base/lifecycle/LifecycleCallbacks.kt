package app.base.lifecycle

import androidx.lifecycle.LifecycleOwner

/**
 * Receives the lifecycle events of an owner; each one does nothing unless overridden.
 */
interface LifecycleCallbacks {

    fun onCreate(owner: LifecycleOwner) {
    }

    fun onStart(owner: LifecycleOwner) {
    }

    fun onResume(owner: LifecycleOwner) {
    }

    fun onPause(owner: LifecycleOwner) {
    }

    fun onStop(owner: LifecycleOwner) {
    }

    fun onDestroy(owner: LifecycleOwner) {
    }
}
