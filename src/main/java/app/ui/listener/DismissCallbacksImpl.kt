package app.ui.listener

import app.model2.ActionConsumer
import app.popup.listener.DismissListener

class DismissCallbacksImpl(
    val confirmCallback: ActionConsumer?,
    val cancelCallback: ActionConsumer?
) : DismissListener {
    override fun onDismiss() {
        cancelCallback?.accept(true)
    }

    override fun onReset() {
        confirmCallback?.accept(true)
    }
}
