/*
 * One shared instance posts Runnables to the main looper through a single Handler; tasks run
 * later, in posting order, even when posted from the main thread.
 */
package platform.core.util.thread.main

import android.os.Handler
import android.os.Looper

/** Runs tasks on the main thread. */
class TaskRunner private constructor() {

    private val handler = Handler(Looper.getMainLooper())

    fun post(task: Runnable) {
        handler.post(task)
    }

    companion object {
        private val instance = TaskRunner()

        @JvmStatic
        fun getInstance(): TaskRunner = instance
    }
}
