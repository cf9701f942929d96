/*
 * Singleton click handler that saves a draft setting and then navigates with ARouter. Both strings
 * are produced by ooOoooO_2.o0oOo0O0 from byte arrays.
 */
package app.gallery.ui

import android.view.View
import app.settings.SettingsWriter
import oOOoOoO0.oOOO0oO0.ooOoooO_2
import com.alibaba.android.arouter.launcher.ARouter

object NavigateClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        SettingsWriter.saveDraft(ooOoooO_2.o0oOo0O0(byteArrayOf(), 136))
        ARouter.getInstance().build(ooOoooO_2.o0oOo0O0(byteArrayOf(), 104)).navigation()
    }
}
