/*
 * Sends each task to one cached thread pool shared by all callers.
 */
package support.core.utils.thread

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Background threads for short tasks. */
object ThreadPool {

    /**
     * Created on the first execute call, then kept for every later task.
     */
    private val executor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun execute(task: Runnable) = executor.execute(task)
}
