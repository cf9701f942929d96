/*
 * Logs an incoming ad result, broadcasts an event chosen by the result's status, and then passes
 * the status on to the next consumer. The input is cast, then a status switch picks the broadcast.
 * Three statuses send the presenter's params, one sends the presenter's formatted reason, and the
 * rest broadcast nothing.
 */
package app.exitprompt

import ad.slot.model.AdResult
import app.battery.lock.rx.CoroutineDispatcher
import app.data.EventBroadcaster
import app.lottie.StringBuilderDecoder
import app.lottie.strings.EncryptedStrings
import app.model2.ActionConsumer
import app.text.StringDecoder

internal class ActionDispatcher<T>(
    private val context: FeedPresenter,
    private val action: String,
    private val next: ActionConsumer<Any?>,
) : ActionConsumer<Any?> {

    override fun accept(o: Any?) {
        // Any input that is not an AdResult throws ClassCastException here, before anything is
        // logged, broadcast or forwarded.
        val result = o as AdResult<*>
        // Decoded in place before use
        val label = byteArrayOf()
        // The label bytes go through the decoder with key 35 before they are turned into UTF-8
        // text for the log line.
        StringBuilderDecoder.decode(label, 35)
        CoroutineDispatcher.logger().log(
            FeedPresenter.money + " " + String(label, Charsets.UTF_8) + action +
                StringDecoder.decodeXor(byteArrayOf(), 23) + result
        )
        // Statuses 3, 4 and 6 report the presenter's params, status 7 reports the reason
        when (result.status.ordinal) {
            // The branches match on enum ordinals rather than constants, so reordering the status
            // enum changes which event fires.
            3 -> {
                val eventName = byteArrayOf()
                EventBroadcaster.broadcast(
                    EncryptedStrings.decode(eventName, 176, eventName, Charsets.UTF_8), context.params()
                )
            }

            4 -> {
                val eventName = byteArrayOf()
                EventBroadcaster.broadcast(
                    EncryptedStrings.decode(eventName, 47, eventName, Charsets.UTF_8), context.params()
                )
            }

            6 -> {
                val eventName = byteArrayOf()
                EventBroadcaster.broadcast(
                    EncryptedStrings.decode(eventName, 42, eventName, Charsets.UTF_8), context.params()
                )
            }

            // This is the only branch whose payload is the formatted reason from the result rather
            // than the presenter's params.
            7 -> {
                val eventName = byteArrayOf()
                EventBroadcaster.broadcast(
                    EncryptedStrings.decode(eventName, 184, eventName, Charsets.UTF_8),
                    context.formatReason(result.reason)
                )
            }

            else -> {}
        }
        // This runs after whichever branch ran, including unmatched statuses, so the next consumer
        // receives every status.
        next.accept(result.status)
    }
}
