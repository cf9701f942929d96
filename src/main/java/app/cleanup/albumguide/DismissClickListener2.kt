/*
 * Dismisses the confirm dialog on a click without calling its listener.
 */
package app.cleanup.albumguide

import android.view.View

class DismissClickListener2(val dialog: RecycledConfirmFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
