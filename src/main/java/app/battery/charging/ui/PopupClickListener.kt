/*
 * Responds to clicks on an image view by switching a popup between two paths, chosen by the
 * popup's ooO0Ooo0 result. When that result is false, it records a log line, calls OO00o with the
 * image view and offsets 2 and 0, and disables the view. Otherwise it records a log line and calls
 * o0OOo00.
 */
package app.battery.charging.ui

import android.view.View
import android.widget.ImageView
import app.battery.lock.rx.ReportParams
import com.tz.gg.zz.lock.v.popup.EasyPopup

class PopupClickListener(
    val popup: EasyPopup,
    val imageView: ImageView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!popup.ooO0Ooo0()) {
            val log = ReportParams.primaryTag()
            val bytes = byteArrayOf()
            // Builds the log text by XORing each byte with the one before it, working from the end
            // backwards, then XORing the first byte with a constant.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 73).toByte()
            val logMsg = String(bytes, Charsets.UTF_8)
            log.record(logMsg)

            popup.OO00o(imageView, 2, 0)
            // A disabled view gets no clicks, so this path cannot run again from this view until
            // it is re-enabled.
            imageView.isEnabled = false
        } else {
            val log = ReportParams.primaryTag()
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 156).toByte()
            val logMsg = String(bytes, Charsets.UTF_8)
            log.record(logMsg)
            popup.o0OOo00()
        }
    }
}
