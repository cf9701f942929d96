package app.popup.state

import android.view.View

/**
 * 内部参数
 */
class PopupState {

    /**
     * The popup anchor view.
     */
    var anchorView: View? = null

    /**
     * The x offset of popup content shown.
     */
    var xOffset = 0

    /**
     * The y offset of popup content shown.
     */
    var yOffset = 0

    /**
     * The popup alpha.
     */
    var alpha = 0xFF

    /**
     * The flag of the popup.
     */
    var focusable: Boolean = false

    /**
     * 当前状态
     */
    var enabled: Boolean = true
}
