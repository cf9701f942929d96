package app.dialog.reward

import android.view.View

class CloseClickListener(private val fragment: GiftBigDialogFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.dismissWithResult(-2)
        fragment.dismissAllowingStateLoss()
    }

}
