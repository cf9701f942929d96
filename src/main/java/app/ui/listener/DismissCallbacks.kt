package app.ui.listener

import app.model2.ActionConsumer
import app.popup.listener.DismissListener

/**
 * A [DismissListener] that delegates dismiss and reset events to functional callbacks.
 */
class DismissCallbacks(
    val confirmAction: ActionConsumer<Any?>?,
    val cancelAction: ActionConsumer<Any?>?
) : DismissListener {
    override fun onDismiss() {
        cancelAction?.accept(true)
    }

    override fun onReset() {
        confirmAction?.accept(true)
    }
}
