/*
 * Wires the close item in a popup's content view. A click tracks an event, calls a popup method,
 * then shows a confirmation dialog. Its positive button finishes the screen through
 * FinishOnClickListener, and its negative button only dismisses the dialog.
 */
package app.news.empty.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.tz.gg.zz.lock.v.popup.EasyPopup
import app.battery.lock.rx.ReportParams
import app.news.lock.screen.res.R
import app.support.text.codec.core.TextDecoder
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class PopupViewInitializer(@JvmField val fragment: EmptyScreenFragment) : EasyPopup.ooOOO0O0 {
    /**
     * The listener set here keeps references to both the popup and the fragment for as long as the
     * content view holds it.
     */
    override fun ooOOO0O0(contentView: View, popup: EasyPopup) {
        contentView.findViewById<View>(R.id.pw_item_close_cardscreen).setOnClickListener(object : View.OnClickListener {
            override fun onClick(target: View) {
                val tracker = ReportParams.primaryTag()
                val bytes = byteArrayOf()
                // Undo the chained XOR encoding
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 47).toByte()
                tracker.track(String(bytes, Charsets.UTF_8))
                popup.o0OOo00()

                // requireContext throws IllegalStateException if the fragment is detached when the
                // click arrives.
                AlertDialog.Builder(
                    fragment.requireContext(),
                    R.style.Theme_AppCompat_Light_Dialog_Alert
                ).apply {
                    setTitle(ooOoooO_2.o0oOo0O0(byteArrayOf(), 116))
                    setMessage(TextDecoder.decode(byteArrayOf(), 237))
                    setPositiveButton(
                        ooOoooO_2.o0oOo0O0(byteArrayOf(), 151),
                        FinishOnClickListener(fragment)
                    )
                    setNegativeButton(
                        ooOoooO_2.o0oOo0O0(byteArrayOf(), 161),
                        NoOpClickListener
                    )
                }.show()
            }
        })
    }
}
