/*
 * Runs a one-shot timer as a coroutine and calls the subclass's onTimeout when the delay ends
 * uncancelled.
 */
package ad.core.callback

import app.coroutine.util.Coroutines
import app.ad.load.impl.LabelProvider
import app.logging.sink.Log2
import app.lottie.codec.Base64Decoder
import common.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

abstract class TimeoutCallback {
    private var timerJob: Job? = null

    /** Cancels any running timer and, for a positive timeout, starts a new one that ends in [onTimeout]. */
    fun startTimer(timeoutMillis: Long) {
        Log2.info(LabelProvider.instance, StringDecoder.decryptBytes(byteArrayOf(),
            37
        ), Base64Decoder.decodeBase64(byteArrayOf(), 209) + timeoutMillis)
        // The old timer is cancelled before the timeout is checked. So startTimer(0) after
        // startTimer(5000) stops the first timer and starts no new one.
        timerJob?.let { it.cancel() }
        if (timeoutMillis <= 0L) return
        // The delay and the onTimeout call run on Dispatchers.IO, so subclasses get onTimeout off
        // the calling thread.
        timerJob = Coroutines.launch(Dispatchers.IO) {
            delay(timeoutMillis)
            Log2.info(LabelProvider.instance, Base64Decoder.decodeBase64(byteArrayOf(), 165),
                Base64Decoder.decodeBase64(byteArrayOf(), 51)
            )
            onTimeout()
        }
    }

    fun cancelTimer() {
        // Nothing is logged when no timer reference is held.
        if (timerJob == null) return
        Log2.info(
            LabelProvider.instance,
            StringDecoder.decryptBytes(byteArrayOf(), 22),
            Base64Decoder.decodeBase64(byteArrayOf(), 87)
        )
        timerJob?.let { it.cancel() }
        // Clearing the field makes a second cancelTimer call return early.
        timerJob = null
    }

    abstract fun onTimeout()
}
