/*
 * Holds Runnable tasks until the owner's lifecycle reaches RESUMED. A task runs at once if the
 * owner is already resumed, and it is dropped if the owner has been destroyed.
 */
package app.base.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Runs posted tasks while [owner] is resumed; tasks posted at other times wait for its next resume. */
class ResumedRunner(private val owner: LifecycleOwner) {

    private val pending = ArrayList<Runnable>()

    fun post(task: Runnable) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            task.run()
            return
        }
        // One observer serves the whole queue. It is added only when the first task starts to
        // wait, and it removes itself at the next resume.
        if (pending.isEmpty()) {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    owner.lifecycle.removeObserver(this)
                    // The list is copied and cleared before any task runs, so pending is empty
                    // again while the queued tasks execute.
                    val tasks = ArrayList(pending)
                    pending.clear()
                    tasks.forEach { it.run() }
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    pending.clear()
                }
            })
        }
        pending.add(task)
    }
}
