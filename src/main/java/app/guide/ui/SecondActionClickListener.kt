/*
 * Handles a tap on the fragment's second action. It reports choice 2 to the one-shot callback and
 * broadcasts an event with the view model's parameters plus one extra entry. Unlike the
 * first-action listener, it runs no view-model action.
 */
package app.guide.ui

import android.view.View
import app.data.EventBroadcaster
import app.lottie.codec.strings.ByteStringDecoder

class SecondActionClickListener(@JvmField val fragment: BatteryPreFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        this.fragment.callback2?.accept(fragment, true, 2)
        // Nulling the callback after one call keeps later taps from reporting again.
        this.fragment.callback2 = null
        val extra: MutableMap<String, String> = this.fragment.viewModel.eventParams().toMutableMap()
        extra[ByteStringDecoder.decode(byteArrayOf(), 170)] = ByteStringDecoder.decode(byteArrayOf(), 172)
        // the bytes are chained with XOR; undo the chain from the end
        val bytes = byteArrayOf()
        var index = bytes.size - 1
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        // The first byte has no predecessor, so it is XORed with 173. The guard skips this step
        // when there are no bytes.
        if (bytes.isNotEmpty()) bytes[0] = (173 xor bytes[0].toInt()).toByte()
        EventBroadcaster.broadcast(String(bytes, Charsets.UTF_8), extra)
    }
}
