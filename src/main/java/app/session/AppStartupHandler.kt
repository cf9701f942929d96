package app.session

import android.content.Context
import ad.slot.model.support.AdRequest
import app.data.EventBroadcaster
import app.ui.screen.host.model.MediaItem
import app.ui.screen.host.model.MediaItemListener
import common.strings.StringDecoder

class AppStartupHandler : MediaItemListener {

    override fun onCreate() {
        // No action needed
    }

    override fun onResume() {
        // No action needed
    }

    override fun onStart() {
        // No action needed
    }

    override fun onDestroy() {
        // No action needed
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // No action needed
    }

    override fun onAttach(context: Context, request: AdRequest) {
        // Each byte is XOR-chained with its predecessor, the first one with a fixed key
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (126 xor bytes[0].toInt()).toByte()
        EventBroadcaster.reportError(String(bytes, Charsets.UTF_8))
    }

    override fun onDetach(context: Context, request: AdRequest) {
        // Each byte is XOR-chained with its predecessor, the first one with a fixed key
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 198).toByte()
        EventBroadcaster.reportError(String(bytes, Charsets.UTF_8))
    }

    override fun onSelect(context: Context, mediaItem: MediaItem) {
        DialogHelper.showDialog(context)
    }

    override fun onDeselect(context: Context, mediaItem: MediaItem) {
        DialogHelper.logEvent(mediaItem, StringDecoder.decodeBytes(byteArrayOf(), 40))
    }

    override fun onBind(context: Context, request: AdRequest) {
    }
}
