package app.storage.ui

import android.view.View

/** A button that only closes its dialog. */
class NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpClickListener()
    }
}
