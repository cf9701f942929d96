/*
 * Handles a failed tab load: casts the item to Throwable, reports it through Logger with a text
 * rebuilt by the XOR chain keyed 38, then hides the tip view with the error and shows the host's
 * empty state.
 */
package app.di.factories

import app.kit.core.common.log.impl.Logger
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(val fragment: TabNewsFeedFragment) : Consumer<Any?> {
    override fun accept(t: Any?) {
        val e = t as Throwable
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (38 xor bytes[0].toInt()).toByte()
        Logger.reportError(e, String(bytes, Charsets.UTF_8))
        fragment.hideTipView(true, e)
        fragment.host.showEmpty()
    }
}
