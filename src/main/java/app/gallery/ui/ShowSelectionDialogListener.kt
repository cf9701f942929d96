/*
 * On click, takes the current tab's list, saves a draft setting and opens a confirmation fragment.
 * The fragment's confirm action is a DeleteAction over a copy of that list.
 */
package app.gallery.ui

import android.view.View
import app.cleanup.albumguide.RecycledConfirmFragment
import app.gallery.RecycledActivity
import app.lottie.codec.Base64Decoder
import app.settings.SettingsWriter
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class ShowSelectionDialogListener(val host: RecycledActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val list = RecycledActivity.listForTab(host)
        // An empty tab opens no dialog and saves no draft.
        if (list.isEmpty()) return
        SettingsWriter.saveDraft(ooOoooO_2.o0oOo0O0(byteArrayOf(), 87))
        // The dialog and DeleteAction share this copy, so later changes to the tab's list do not
        // reach them.
        val selected = ArrayList(list)
        val dialog = RecycledConfirmFragment()
        dialog.setItems(selected, Base64Decoder.decodeBase64(byteArrayOf(), 18))
        dialog.setConfirmCallback(DeleteAction(selected))
        dialog.show(host.supportFragmentManager, Base64Decoder.decodeBase64(byteArrayOf(), 69))
    }
}
