package app.storage.ui

import android.view.View

/** Hands the item to the action when its button is clicked. */
class ClickHandler<T>(private val action: (T) -> Unit, private val item: T) : View.OnClickListener {
    override fun onClick(v: View?) {
        action(item)
    }
}
