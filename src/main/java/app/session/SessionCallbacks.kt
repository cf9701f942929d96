/*
 * Handles MediaItemListener callbacks. Several of them build a string with the same XOR pass and
 * hand it to EventBroadcaster.reportError. onAttach also hides a ScreenHost context. Selecting an
 * item opens the ad dialog through DialogHelper, and deselecting logs an event. onBind, onResume
 * and onDestroy do nothing.
 */
package app.session

import android.content.Context
import ad.slot.model.support.AdRequest
import app.data.EventBroadcaster
import app.host.screen.ScreenHost
import app.lottie.codec.Base64Decoder
import app.ui.screen.host.model.MediaItem
import app.ui.screen.host.model.MediaItemListener

class SessionCallbacks : MediaItemListener {

    override fun onPrepare() {
        val bytes = byteArrayOf()
        // Each byte from last to second is XORed with its original predecessor, then the first
        // byte with a per-callback key, here 79.
        for (index in bytes.size - 1 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 79).toByte()
        EventBroadcaster.reportError(String(bytes, Charsets.UTF_8))
    }

    override fun onCreate() {
        val bytes = byteArrayOf()
        for (index in bytes.size - 1 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        // Same pass, with key 139 for the first byte.
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 139).toByte()
        EventBroadcaster.reportError(String(bytes, Charsets.UTF_8))
    }

    override fun onBind(context: Context, request: AdRequest) {
    }

    override fun onAttach(context: Context, route: AdRequest) {
        val bytes = byteArrayOf()
        for (index in bytes.size - 1 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 226).toByte()
        EventBroadcaster.reportError(String(bytes, Charsets.UTF_8))
        // Only a ScreenHost context is hidden; any other context just gets the report.
        if (context is ScreenHost) {
            context.setVisible(false)
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Only a change to visible is reported; becoming hidden reports nothing.
        if (visible) {
            val bytes = byteArrayOf()
            for (index in bytes.size - 1 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 175).toByte()
            EventBroadcaster.reportError(String(bytes, Charsets.UTF_8))
        }
    }

    override fun onResume() {
    }

    override fun onSelect(context: Context, item: MediaItem) {
        // DialogHelper shows the dialog only when the context is a live, resumed FragmentActivity.
        DialogHelper.showDialog(context)
    }

    override fun onDeselect(context: Context, item: MediaItem) {
        // Broadcasts the item's extra and category together with a decoded event name.
        DialogHelper.logEvent(item, Base64Decoder.decode(byteArrayOf(), 217))
    }

    override fun onDetach(context: Context, route: AdRequest) {
        val bytes = byteArrayOf()
        for (index in bytes.size - 1 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        // Key 255 flips every bit of the first byte.
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 255).toByte()
        EventBroadcaster.reportError(String(bytes, Charsets.UTF_8))
    }

    override fun onDestroy() {

    }

}
