package app.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers coroutines are started on. */
object ScopeDispatchers {

    val Main: CoroutineDispatcher
        get() = Dispatchers.Main
}
