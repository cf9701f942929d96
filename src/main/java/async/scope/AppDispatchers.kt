/*
 * background returns Dispatchers.IO, the kotlinx pool for blocking work, on every read.
 */
package async.scope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object AppDispatchers {

    val background: CoroutineDispatcher
        get() = Dispatchers.IO
}
