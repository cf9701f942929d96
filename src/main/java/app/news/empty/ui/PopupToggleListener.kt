/*
 * Click handler for an icon tied to a popup. When the popup's check returns true, it tracks one
 * event and calls one popup method. Otherwise it tracks another event, passes the icon with 2 and
 * 0 to a different popup method, and disables the icon.
 */
package app.news.empty.ui

import android.view.View
import android.widget.ImageView
import app.battery.lock.rx.ReportParams
import com.tz.gg.zz.lock.v.popup.EasyPopup

class PopupToggleListener(
    @JvmField val popup: EasyPopup,
    @JvmField val icon: ImageView
) : View.OnClickListener {
    override fun onClick(target: View) {
        if (popup.ooO0Ooo0()) {
            val tracker = ReportParams.primaryTag()
            val bytes = byteArrayOf()
            // Undo the chained XOR encoding
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 45).toByte()
            tracker.track(String(bytes, Charsets.UTF_8))
            popup.o0OOo00()
        } else {
            val tracker = ReportParams.primaryTag()
            val bytes = byteArrayOf()
            // Undo the chained XOR encoding
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 138).toByte()
            tracker.track(String(bytes, Charsets.UTF_8))
            popup.OO00o(icon, 2, 0)
            // Blocks further clicks on the icon until something enables it again.
            icon.isEnabled = false
        }
    }
}
