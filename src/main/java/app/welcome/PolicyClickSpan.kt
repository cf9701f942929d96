/*
 * A ClickableSpan that draws its text underlined in the theme colour from AppComponentHolder and
 * runs the given action when tapped.
 */
package app.welcome

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import app.base.core.di.AppComponentHolder
import app.base.util.res.ResourceUtils

/**
 * 带下划线的可点击片段，点击时执行给定操作
 */
class PolicyClickSpan(
    private val action: () -> Unit
) : ClickableSpan() {

    override fun onClick(widget: View) {
        if (widget is TextView) {
            // A zero highlight colour stops the TextView from tinting the span's background when
            // it is pressed.
            widget.highlightColor = 0
        }
        action.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ResourceUtils.getColor(AppComponentHolder.baseAppComponent.themeColor())
        ds.isUnderlineText = true
    }
}
