/*
 * Forwards only up-press touches to an optional click listener.
 */
package app.ui.listener

import android.view.View
import app.popup.listener.TouchListener

class SingleClickListener(
    val listener: View.OnClickListener?
) : TouchListener {

    override fun onTouch(view: View, isUpPress: Boolean): Boolean {
        if (isUpPress) listener?.onClick(view)
        // Reports the touch as handled even when listener is null or the press is not an up-press.
        return true
    }
}
