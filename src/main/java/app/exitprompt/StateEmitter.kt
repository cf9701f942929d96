/*
 * Logs an ad result. Only status ordinal 2 also posts a Result2 to the presenter's liveData, and
 * its payload records whether the ad for tag is ready.
 */
package app.exitprompt

import ad.slot.model.AdResult
import app.ad.load.impl.AdManager
import app.battery.lock.rx.CoroutineDispatcher
import app.model2.ActionConsumer
import app.model2.Result2
import app.text.StringDecoder

internal class StateEmitter<T>(
    private val source: FeedPresenter,
    private val tag: String,
) : ActionConsumer<Any?> {

    override fun accept(o: Any?) {
        val result = o as AdResult<*>
        // Decode the obfuscated bytes in place
        val bytes = byteArrayOf()
        // Same backward chained decode as elsewhere, with key 223 for the first byte.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 223).toByte()
        CoroutineDispatcher.logger().log(
            FeedPresenter.money + " " + String(bytes, Charsets.UTF_8) + result
        )
        // This compares the enum ordinal, so reordering the status enum changes when posting
        // happens.
        if (result.status.ordinal == 2) {
            // Both branches share code 0 and the same message; the payload is the only difference,
            // and it equals isReady(tag).
            source.liveData.post(
                if (AdManager.instance().isReady(tag)) Result2(
                    0,
                    StringDecoder.decodeXor(byteArrayOf(), 27),
                    payload = true
                )
                else Result2(
                    0,
                    StringDecoder.decodeXor(byteArrayOf(), 27),
                    payload = false
                )
            )
        }
    }
}
