/*
 * Hands each log record to the LogSink held by its ValueHolder base, through one shared instance
 * that the Log2 extension functions call.
 */
package app.logging.sink

import app.api.manager.ValueHolder
import common.util.lazy.factory.LazyFactory
import text.codec.StringDecoder

// Forwards log calls to the installed sink while enabled.
internal class DefaultLogger : ValueHolder<LogSink>(), LogSink {
    var enabled = true

    override fun log(
        priority: Int,
        tag: String,
        message: String,
        throwable: Throwable?
    ) {
        // This check runs before the sink lookup, so turning enabled off drops records even when a
        // sink is held.
        if (!enabled) return
        value?.log(priority, tag, message, throwable)
    }

    companion object {
        private val instance = LazyFactory.create { DefaultLogger() }
        fun getInstance() = instance.value

        init {
            StringDecoder.decodeBytes(byteArrayOf(), 77)
        }
    }
}
