/*
 * Dialog key listener that consumes back-key events with a zero repeat count and lets every other
 * key through.
 */
package app.ui.base

import android.content.DialogInterface
import android.view.KeyEvent

object BackKeyListener : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            event!!.repeatCount == 0
        } else false
    }
}
