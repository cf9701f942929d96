/*
 * Callback for a click on a view, returning a Boolean.
 */
package app.popup.listener

import android.view.View

/**
 * 点击监听
 */
interface ClickListener {

    fun onClick(view: View): Boolean
}
