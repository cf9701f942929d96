/*
 * Shows or hides parts of the holder fragment's button layout as a nullable Boolean changes: the
 * scan button becomes visible when the decoder check on the value passes; otherwise the layout
 * root is hidden only while the scan button is showing.
 */
package app.scenes.securitycheck.viewmodel

import android.view.View
import app.strings.StringBuilderDecoder
import androidx.lifecycle.Observer

class ButtonVisibilityObserver<T>(
    val holder: SecurityCheckFragment,
) :
    Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (StringBuilderDecoder.matches(byteArrayOf(), 119, value)) {
            holder.binding.buttonLayout.scanButton.visibility = View.VISIBLE
        } else {
            val scanButton = holder.binding.buttonLayout.scanButton
            if (scanButton.visibility == View.VISIBLE) {
                val disableContentButton = holder.binding.buttonLayout.root
                // INVISIBLE rather than GONE keeps the layout's space reserved.
                disableContentButton.visibility = View.INVISIBLE
            }
        }
    }
}
