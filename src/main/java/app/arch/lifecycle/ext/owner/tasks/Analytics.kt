package app.arch.lifecycle.ext.owner.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Runs tasks for a lifecycle owner once it is started; a task given after it is destroyed is dropped. */
object Analytics {

    fun lifecycleObservable(owner: LifecycleOwner): StartedTasks = StartedTasks(owner)

    class StartedTasks(private val owner: LifecycleOwner) {

        fun subscribe(task: Runnable) {
            val lifecycle = owner.lifecycle
            val state = lifecycle.currentState
            if (state == Lifecycle.State.DESTROYED) {
                return
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                task.run()
                return
            }
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    val current = source.lifecycle.currentState
                    if (current.isAtLeast(Lifecycle.State.STARTED)) {
                        source.lifecycle.removeObserver(this)
                        task.run()
                    } else if (current == Lifecycle.State.DESTROYED) {
                        source.lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }
}
