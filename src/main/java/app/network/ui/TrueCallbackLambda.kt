/*
 * Reports true to the callback for any integer received, ignoring its value.
 */
package app.network.ui

import app.model2.ActionConsumer
import kotlin.jvm.internal.Lambda

class TrueCallbackLambda(
    @JvmField val callback: ActionConsumer<Boolean>
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(p1: Int) {
        callback.accept(true)
    }
}
