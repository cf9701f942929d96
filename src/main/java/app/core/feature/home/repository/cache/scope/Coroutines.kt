/*
 * Each instance is its own MainScope: main-thread dispatch under a SupervisorJob.
 */
package app.core.feature.home.repository.cache.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class Coroutines : CoroutineScope by MainScope()
