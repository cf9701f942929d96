/*
 * Hands out the kotlinx IO dispatcher under the app's own name.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object AppDispatchers {

    val IO: CoroutineDispatcher
        get() = Dispatchers.IO
}
