/*
 * Handles taps on the popup's continue button: broadcasts a copy of the exit parameters plus one
 * extra entry, then reports a click to the fragment's callback and clears it.
 */
package app.scenes.preappinstall

import android.view.View
import app.data.EventBroadcaster
import common.codec.LeadField
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class ContinueClickListener(
    private val fragment: ScenesPreAppInstallFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val params = fragment.exitViewModel.params.toMutableMap()
        params[ooOoooO_2.o0oOo0O0(byteArrayOf(), 248)] =
            LeadField.decodeFields(byteArrayOf(), 152)
        // Each byte is chained with the one before it; the first one takes a fixed key
        val bytes = byteArrayOf()
        // Going downward keeps bytes[index - 1] unchanged when it is read, so each byte is undone
        // against its original neighbour.
        for (index in bytes.size - 1 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 173).toByte()
        EventBroadcaster.broadcast(String(bytes, Charsets.UTF_8), params)
        fragment.callback?.accept(fragment, true)
        fragment.callback = null
    }
}
