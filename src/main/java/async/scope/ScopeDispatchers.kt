package async.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** The scope of the app's background jobs, alive as long as the process. */
object ScopeDispatchers {

    val scope: CoroutineScope = CoroutineScope(SupervisorJob())
}
