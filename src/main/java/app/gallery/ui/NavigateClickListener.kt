package app.gallery.ui

import android.view.View
import app.settings.SettingsWriter
import oOOoOoO0.oOOO0oO0.ooOoooO_2
import ooOoooO.OO00o.ooOOO0O0.ooOOO0O0.o000ooOO.ooOOO0O0

object NavigateClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        SettingsWriter.saveDraft(ooOoooO_2.o0oOo0O0(byteArrayOf(), 136))
        ooOOO0O0.o000ooOO().ooOOO0O0(ooOoooO_2.o0oOo0O0(byteArrayOf(), 104)).navigation()
    }
}
