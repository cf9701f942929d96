package app.news.empty.ui

import android.content.DialogInterface

/**
 * Click listener that does nothing; the dialog just closes.
 */
object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
