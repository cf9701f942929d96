/*
 * Closes through the callback when an Int of zero or less arrives. Any non-Int value fails the
 * cast.
 */
package ad.flow.fragment.action

import app.ad.core.nav.callback.CloseCallback
import app.model2.ActionConsumer

class PlaqueCloseListener<T>(private val closeCallback: CloseCallback) :
    ActionConsumer<Any?> {

    override fun accept(t: Any?) {
        if ((t as Int) <= 0) {
            closeCallback.onClose()
        }
    }
}
