package com.tz.gg.zz.lock.v.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A popup window built from a layout ([oOOO0oo0]) or a view ([o000o0Oo]) and shown under an anchor.
 */
class EasyPopup {

    /** Called once the content view is made, to set up its views. */
    interface ooOOO0O0 {
        fun ooOOO0O0(contentView: View, popup: EasyPopup)
    }

    var Oooo0o0 = true
    lateinit var OO00o: Context
    var o000o0Oo: View? = null
    var oOOO0oo0 = 0
    /** Focusable, and a touch outside dismisses it. */
    var oOOoOoO0 = false
    var oO0: ooOOO0O0? = null
    var oO000o00: PopupWindow.OnDismissListener? = null

    private var window: PopupWindow? = null

    /** Builds the window. */
    fun ooOOO0O0(): EasyPopup {
        val content = o000o0Oo ?: LayoutInflater.from(OO00o).inflate(oOOO0oo0, null)
        o000o0Oo = content
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popup.isFocusable = oOOoOoO0
        popup.isOutsideTouchable = oOOoOoO0
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.setOnDismissListener(oO000o00)
        window = popup
        oO0?.ooOOO0O0(content, this)
        return this
    }

    fun ooO0Ooo0(): Boolean = window?.isShowing == true

    /** Shows the popup below [anchor] ([yGravity] 2), centred on it ([xGravity] 0). */
    fun OO00o(anchor: View, yGravity: Int, xGravity: Int) {
        val popup = window ?: ooOOO0O0().window!!
        val content = popup.contentView
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val x = if (xGravity == 0) (anchor.width - content.measuredWidth) / 2 else 0
        val y = if (yGravity == 2) 0 else -anchor.height - content.measuredHeight
        popup.showAsDropDown(anchor, x, y)
    }

    fun o0OOo00() {
        window?.dismiss()
    }
}
