/*
 * Implements the tab view callbacks by sending events instead of updating a view: showLoading and
 * setTitle set a tag on the primary-tag logger and then call track, while onSuccess and onError
 * call broadcast with the value or error passed through ObjectMaps.toMap. Every text is rebuilt at
 * call time from a byte array by the same XOR chain, each method with its own first-byte key, and
 * the four other callbacks do nothing.
 */
package app.di.factories

import app.data.EventBroadcaster as AppDebugLogger
import app.battery.lock.rx.ReportParams

class DebugLogger(tag: String) : TabContract.ViewCallback {
    override fun showLoading() {
        val logger = ReportParams.getPrimaryTag()
        // each byte is chained by XOR to the one before it, the first one to a fixed key
        val bytes = byteArrayOf()
        // The loop runs from the last index down to 1 so each byte is XORed with its neighbour's
        // still-stored value; for stored bytes 1, 3 index 1 becomes 2, and with key 200 index 0
        // then becomes 201.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        // The guard keeps an empty array from failing on index 0.
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 200).toByte()
        logger.setTag(String(bytes, Charsets.UTF_8))
        val trackBytes = byteArrayOf()
        for (i in trackBytes.size - 1 downTo 1) {
            trackBytes[i] = (trackBytes[i].toInt() xor trackBytes[i - 1].toInt()).toByte()
        }
        if (trackBytes.isNotEmpty()) trackBytes[0] = (trackBytes[0].toInt() xor 200).toByte()
        AppDebugLogger.track(String(trackBytes, Charsets.UTF_8))
    }

    override fun setTitle(name: String) {
        val logger = ReportParams.getPrimaryTag()
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        // setTitle uses key 183 for both its texts, so it rebuilds different text than showLoading
        // would from the same stored bytes.
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 183).toByte()
        logger.setTag(String(bytes, Charsets.UTF_8))
        val trackBytes = byteArrayOf()
        for (i in trackBytes.size - 1 downTo 1) {
            trackBytes[i] = (trackBytes[i].toInt() xor trackBytes[i - 1].toInt()).toByte()
        }
        if (trackBytes.isNotEmpty()) trackBytes[0] = (trackBytes[0].toInt() xor 183).toByte()
        AppDebugLogger.track(String(trackBytes, Charsets.UTF_8))
    }

    override fun showMessage(message: String) {
    }

    override fun hideLoading() {
    }

    override fun onSuccess(value: Any?) {
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 198).toByte()
        // The broadcast name comes from the same chain with key 198, and the callback value is the
        // payload.
        AppDebugLogger.broadcast(String(bytes, Charsets.UTF_8), ObjectMaps.toMap(value))
    }

    override fun showEmpty() {
    }

    override fun showContent() {
    }

    override fun onError(t: Any?) {
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 126).toByte()
        AppDebugLogger.broadcast(String(bytes, Charsets.UTF_8), ObjectMaps.toMap(t))
    }

}
