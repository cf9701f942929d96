package app.scale.guide

import app.lifecycle.Scopes
import kotlinx.coroutines.launch

/**
 * Starts [ScaleDelayCoroutine] in the scope of [action]'s page.
 */
class AutoDismissLauncher(val action: ShowGuideAction) : () -> Unit {

    override fun invoke() {
        Scopes.of(action.owner.fragment).launch(block = ScaleDelayCoroutine(this))
    }
}
