package app.scenes.module.feature.viewmodel.callback.step

import app.model2.ActionConsumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Ends a step of the scene page with the result it is given: true goes on to the next step. */
class ContainerStepCallback(private val continuation: Continuation<Boolean>) : ActionConsumer<Boolean> {
    override fun accept(result: Boolean?) {
        continuation.resume(result == true)
    }
}
