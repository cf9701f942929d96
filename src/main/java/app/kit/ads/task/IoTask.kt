package app.kit.ads.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [task] on the IO dispatcher. */
fun IoTask(task: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO, task)
}
