package app.security.impl

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Checks the network for an ARP attack. */
class RunScanStep(completion: Continuation<Boolean>?) : suspend CoroutineScope.() -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean = checkArpAttack()
}
