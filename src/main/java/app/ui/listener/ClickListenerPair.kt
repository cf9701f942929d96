package app.ui.listener

import android.view.View
import app.popup.listener.TouchListener

/**
 * A [TouchListener] that invokes one of two [View.OnClickListener] callbacks
 * depending on the flag: [trueListener] when it is set, [falseListener] otherwise.
 */
class ClickListenerPair(
    val trueListener: View.OnClickListener?,
    val falseListener: View.OnClickListener?
) : TouchListener {
    override fun onTouch(view: View, isUpPress: Boolean): Boolean {
        if (isUpPress) {
            trueListener?.onClick(view)
        } else {
            falseListener?.onClick(view)
        }
        return true
    }
}
