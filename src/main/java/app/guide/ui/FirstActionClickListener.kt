/*
 * Handles a tap on the fragment's first action. It reports choice 1 to the one-shot callback, runs
 * the view model's first action, and then broadcasts an event with the view model's event
 * parameters plus one extra entry.
 */
package app.guide.ui

import android.view.View
import app.data.EventBroadcaster
import app.lottie.codec.strings.ByteStringDecoder
import text.codec.StringDecoder

class FirstActionClickListener(@JvmField val fragment: BatteryPreFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.callback2?.accept(fragment, true, 1)
        // Cleared after use, so a repeated tap cannot call the callback again.
        fragment.callback2 = null
        fragment.viewModel.firstAction().perform()
        // Copying into a new mutable map keeps the extra entry out of the view model's map.
        val extra: MutableMap<String, String> = fragment.viewModel.eventParams().toMutableMap()
        extra[StringDecoder.decode(byteArrayOf(), 118)] = ByteStringDecoder.decode(byteArrayOf(), 99)
        // the bytes are chained with XOR; undo the chain from the end
        val bytes = byteArrayOf()
        var index = bytes.size - 1
        // Walking backwards XORs each byte with its predecessor while that predecessor is still
        // chained. A forward walk would use bytes that are already restored.
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        if (bytes.isNotEmpty()) bytes[0] = (173 xor bytes[0].toInt()).toByte()
        EventBroadcaster.broadcast(String(bytes, Charsets.UTF_8), extra)
    }
}
