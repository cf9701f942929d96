/*
 * When the popup closes, the tab's arrow resets to the white down-arrow drawable; a tab without an
 * arrow view is left as it is.
 */
package app.ui.popup

import android.widget.PopupWindow
import app.main.R
import com.vellafen.module.widget.TxTab

class TabDismissListener(
    val tab: TxTab
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        tab.arrowView?.run {
            setBackgroundResource(R.drawable.cleanup_icon_arrow_down_white)
        }
    }
}
