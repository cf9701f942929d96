/*
 * Singleton that turns a result string into an editor-style event and dispatches it to
 * EventBroadcaster.
 */
package app.tracking

import android.content.Context
import app.base.di.holder.AppComponentHolder
import app.data.EventBroadcaster
import app.lottie.StringBuilderDecoder.SpanStyler.StringBuilderHelper
import core.strings.StringDecoder

object EventTracker {

    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context

    /** Builds an event that carries [result] and hands it to [EventBroadcaster]. */
    fun reportEvent(result: String) {
        // result goes into createEditor here and is also put under a separate decoded key on the
        // next line.
        val kv = StringBuilderHelper.createEditor(byteArrayOf(), 159, result)
        kv.put(StringDecoder.decode(byteArrayOf(), 101), result)
        // Dispatch happens only after the key is stored, so the event sent carries it.
        StringBuilderHelper.dispatchEvent(byteArrayOf(), 57, EventBroadcaster, kv)
    }
}
