package core.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scope of background jobs that outlive any page. */
object ScopeDispatchers : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO)
