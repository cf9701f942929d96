/*
 * Fills in a popup's content view when EasyPopup invokes its callback. It labels the close item,
 * and a tap on it reports an event, calls o0OOo00 on the popup and opens an exit confirmation
 * dialog. The positive choice goes to an ExitDialogClickListener bound to the same
 * ChargingFragment, and the negative choice to NoOpClickListener.
 */
package app.battery.charging.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.battery.R
import app.battery.lock.rx.ReportParams
import app.codec.StringDecoder
import app.lottie.codec.Base64Decoder
import com.tz.gg.zz.lock.v.popup.EasyPopup

class PopupInitListener(@JvmField val fragment: ChargingFragment) : EasyPopup.ooOOO0O0 {
    override fun ooOOO0O0(
        view: View,
        easyPopup: EasyPopup
    ) {
        // The popup layout must contain a TextView with this id, or the non-null cast throws.
        val closeButton =
            view.findViewById<View>(R.id.pw_item_close_news) as TextView
        closeButton.text = Base64Decoder.decodeBase64(byteArrayOf(), 159)
        closeButton.setOnClickListener {
            // This event goes to the ReportParams.primaryTag() tracker rather than
            // EventBroadcaster.
            val tracker = ReportParams.primaryTag()
            // Reverse XOR rebuild as elsewhere, with key 25 applied to the first byte.
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (25 xor bytes[0].toInt()).toByte()
            tracker.reportError(String(bytes, Charsets.UTF_8))
            easyPopup.o0OOo00()
            // requireContext throws if the fragment has been detached by the time of the tap.
            val builder = AlertDialog.Builder(fragment.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
            builder.setTitle(StringDecoder.decodeString(byteArrayOf(), 111))
            builder.setMessage(StringDecoder.decodeString(byteArrayOf(), 11))
            val exitDialogClickListener = ExitDialogClickListener(fragment)
            builder.setPositiveButton(StringDecoder.decodeString(byteArrayOf(), 138), exitDialogClickListener)
            builder.setNegativeButton(Base64Decoder.decodeBase64(byteArrayOf(), 232), NoOpClickListener)
            val alert = builder.create()

            // AlertDialog creates its buttons only when shown, so getButton and the recolouring
            // must come after show().
            alert.show()
            val positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setTextColor(Color.BLACK)
            val negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton.setTextColor(Color.BLACK)
        }

    }
}
