package app.lifecycle.event

import androidx.lifecycle.Lifecycle
import base.lifecycle.LifecycleOwner

/** Receives each lifecycle event of [source]'s lifecycle. */
interface LifecycleEventListener {

    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
}
