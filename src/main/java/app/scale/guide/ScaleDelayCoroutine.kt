package app.scale.guide

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine for auto-dismissing the scale guide after 5000ms.
 */
class ScaleDelayCoroutine(
    private val model: AutoDismissLauncher
) : suspend (CoroutineScope) -> Unit {

    /**
     * Delays 5 seconds, then dismisses the guide that is currently shown.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5000L)
        val guide = model.action.owner.fragment.guide
        if (guide != null) {
            guide.dismiss()
        }
    }
}
