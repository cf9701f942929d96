/*
 * Handles a confirm-button click by broadcasting an event with the view model's params plus one
 * added entry, then reports a positive dismissal through the fragment's callback.
 */
package app.ui.scenes.preapk

import android.view.View
import app.data.EventBroadcaster
import app.lottie.codec.StringDecoder

class FragmentClickListener(private val fragment: ScenesPreApkFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val params = fragment.viewModel.params.toMutableMap().apply {
            put(StringDecoder.decode(byteArrayOf(), 52), StringDecoder.decode(byteArrayOf(), 59))
        }
        // Decode the masked bytes in place before turning them into a string
        val bytes = byteArrayOf()
        // Runs from the end downward so each byte is XORed with its neighbour while that neighbour
        // still holds its masked value.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 173).toByte()
        EventBroadcaster.broadcast(String(bytes, Charsets.UTF_8), params)

        fragment.run {
            dismissCallback?.accept(fragment, true)
            // Clearing the callback stops a repeated click from reporting again.
            dismissCallback = null
        }
    }
}
