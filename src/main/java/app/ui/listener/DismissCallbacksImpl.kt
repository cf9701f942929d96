/*
 * Adapts a DismissListener to two optional consumers: dismissal passes true to the cancel
 * consumer, and reset passes true to the confirm consumer.
 */
package app.ui.listener

import app.model2.ActionConsumer
import app.popup.listener.DismissListener

class DismissCallbacksImpl(
    val confirmCallback: ActionConsumer<Any?>?,
    val cancelCallback: ActionConsumer<Any?>?
) : DismissListener {
    override fun onDismiss() {
        cancelCallback?.accept(true)
    }

    override fun onReset() {
        confirmCallback?.accept(true)
    }
}
