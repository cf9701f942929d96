/*
 * Sends one analytics event per call: reportEvent creates a parameter set tied to eventName, fills
 * it with the five arguments under decoded keys, and passes it with EventBroadcaster to
 * EventCalls.send; report only forwards its arguments unchanged.
 */
package app.analytics.store

import android.content.Context
import app.base.di.AppComponentHolder
import app.data.EventBroadcaster
import app.support.events.EventCalls
import app.support.strings.StringBuilderDecoder
import codec.text.StringDecoder

object EventReporter {
    private fun getContext(): Context {
        return AppComponentHolder.baseAppComponent.context()
    }

    fun reportEvent(action: String, target: String, source: String, detail: String, eventName: String) {
        val params = EventCalls.newParams(byteArrayOf(), 124, eventName)
        params.put(StringDecoder.decode(byteArrayOf(), 99), action)
        params.put(StringBuilderDecoder.decode(byteArrayOf(), 151), target)
        params.put(StringDecoder.decode(byteArrayOf(), 221), source)
        params.put(StringBuilderDecoder.decode(byteArrayOf(), 182), detail)
        // eventName is also stored as an ordinary parameter, besides naming the parameter set.
        params.put(StringDecoder.decode(byteArrayOf(), 7), eventName)
        val broadcaster = EventBroadcaster
        EventCalls.send(byteArrayOf(), 46, broadcaster, params)
    }

    fun report(action: String, target: String, source: String, detail: String, eventName: String) {
        reportEvent(action, target, source, detail, eventName)
    }
}
