/*
 * Handles a popup click by broadcasting an event with the view model's params and then finishing
 * the hosting activity.
 */
package app.exitprompt

import android.view.View
import app.data.EventBroadcaster
import com.tz.gg.zz.popup.ui.PopupScenesFragment

internal class PopupClickListener(
    private val fragment: PopupScenesFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Decode the obfuscated bytes in place
        val bytes = byteArrayOf()
        // The loop runs backwards, so each byte is combined with its neighbour before that
        // neighbour changes; byte 0 uses key 169 instead.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 169).toByte()
        EventBroadcaster.broadcast(
            String(bytes, Charsets.UTF_8), fragment.viewModel.params()
        )
        // requireActivity throws IllegalStateException if the fragment is detached, and the event
        // has already been sent by then.
        fragment.viewModel.finishActivity(fragment.requireActivity())
    }
}
