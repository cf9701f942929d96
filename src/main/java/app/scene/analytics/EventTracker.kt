package app.scene.analytics

import app.data.EventBroadcaster
import app.util.text.codec.StringDecoder

/**
 * Scene-page events: permission dialogs shown and answered, and the recommended-scene click.
 */
object EventTracker {

    /** A permission dialog for [key] was shown because of [reason]. */
    fun reportEvent(key: String?, reason: String) {
        EventBroadcaster.broadcast(key.orEmpty(), mapOf(StringDecoder.decode(byteArrayOf(), 44) to reason))
    }

    /** The permission dialog for [key] was answered with [action]. */
    fun reportAdEvent(key: String, action: String) {
        EventBroadcaster.broadcast(key, mapOf(StringDecoder.decode(byteArrayOf(), 45) to action))
    }

    /** The recommended scene was opened from a landing header. */
    fun sendDefaultEvent() {
        EventBroadcaster.track(StringDecoder.decode(byteArrayOf(), 19))
    }

    /** The recommended scene was opened from the one-key-clean landing content. */
    fun trackClick() {
        EventBroadcaster.track(StringDecoder.decode(byteArrayOf(), 20))
    }
}
