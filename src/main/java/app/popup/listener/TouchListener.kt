/*
 * Callback for a touch on a view, given a Boolean flag and returning a Boolean.
 */
package app.popup.listener

import android.view.View

/**
 * 触摸监听
 */
interface TouchListener {

    fun onTouch(view: View, event: Boolean): Boolean
}
