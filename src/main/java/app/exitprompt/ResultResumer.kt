package app.exitprompt

import app.model2.PairConsumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResultResumer<T, O>(
    private val continuation: Continuation<Boolean>,
) : PairConsumer {

    override fun accept(target: Any?, value: Any?) {
        continuation.resume(value as Boolean)
    }
}
