/*
 * Turns AdStatus updates into side effects: ordinals 3 and 4 report a decoded error message, and
 * ordinals 6 and 7 resume a waiting coroutine.
 */
package app.step.runner

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.Result
import kotlin.coroutines.Continuation
import app.data.EventBroadcaster
import app.model2.ActionConsumer

class AdStatusConsumer<T>(
    private val continuation: Continuation<Boolean>
) : ActionConsumer<T> {

    /**
     * A null status does nothing; a non-null value that is not an AdStatus throws
     * ClassCastException.
     */
    override fun accept(data: T) {
        (data as AdStatus?)?.run {
            // Branches on the ordinal of the status
            when (ordinal) {
                3 -> {
                    // Decodes the message in place
                    val bytes = byteArrayOf()
                    // Runs from the last byte down to index 1, XORing each byte with its
                    // still-encoded left neighbour, so the loop must stay descending.
                    var i = bytes.size - 1
                    while (i >= 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        i--
                    }
                    // The first byte has no neighbour and uses a fixed key instead; the guard
                    // stops an empty array from being indexed.
                    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 0xF0).toByte()
                    EventBroadcaster.reportError(String(bytes, Charsets.UTF_8))
                }
                4 -> {
                    // Decodes the message in place
                    val bytes = byteArrayOf()
                    var i = bytes.size - 1
                    while (i >= 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        i--
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 0xC0).toByte()
                    EventBroadcaster.reportError(String(bytes, Charsets.UTF_8))
                }
                // Either ordinal completes the wait with true; any other ordinal leaves the
                // continuation suspended.
                6, 7 -> continuation.resumeWith(Result.Companion.success(true))
                else -> {}
            }
        }
    }
}
