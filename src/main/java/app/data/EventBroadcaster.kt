package app.data

import app.base.common.support.debug.log.Logger
import app.navigation.EventTracker
import app.util.text.codec.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList

object EventBroadcaster : EventTracker {

    private val listeners: CopyOnWriteArrayList<EventTracker> = CopyOnWriteArrayList<EventTracker>()

    /**
     * Sends an event to each listener.
     */
    @JvmStatic
    fun broadcast(event: String, params: Map<String, String>) {
        listeners.forEach { it.track(event, params) }
    }

    /**
     * Registers a listener unless it is an instance of the class of a listener
     * that is already registered; in that case the attempt is only logged.
     */
    fun addListener(listener: EventTracker) {
        val isAlreadyAdded = listeners.any { it::class.java.isInstance(listener) }
        if (isAlreadyAdded) {
            Logger.log(StringDecoder.decode(byteArrayOf(), 170) + listener::class.java + "}")
            return
        }
        listeners.add(listener)
    }

    /**
     * Delivers [event] + [params] directly to the current listeners.
     * If no listener exists, the call silently does nothing.
     */
    override fun track(event: String, params: Map<String, String>) {
        listeners.forEach { it.track(event, params) }
    }

    /**
     * Sends [msg] to all the registered [EventTracker] instances.
     */
    override fun reportError(msg: String) {
        listeners.forEach { it.reportError(msg) }
    }

    /** An event without parameters. */
    fun track(event: String) {
        track(event, emptyMap())
    }

    fun report(event: String, params: Map<String, String>) {
        broadcast(event, params)
    }

    /** Parameters holding the hidden key [bytes] mapped to [value]. */
    fun createParams(bytes: ByteArray, key: Int, value: String): HashMap<String, String> =
        hashMapOf(String(bytes, Charsets.UTF_8) to value)

    /** Hands the event with the hidden name [bytes] to [target]. */
    fun broadcast(bytes: ByteArray, key: Int, target: EventTracker, params: Map<String, String>) {
        target.track(String(bytes, Charsets.UTF_8), params)
    }
}
