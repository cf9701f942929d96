package app.cache.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * App-wide coroutine scope on the main thread; a failing job does not cancel the others.
 */
object ScopeHelper {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val emptyHolder: ScopeHelper
        get() = this

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}
