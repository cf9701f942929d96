package app.scenes.core.stats

import app.data.EventBroadcaster
import app.util.text.codec.StringDecoder

object EventTracker {

    /** The answer [result] of a request to pin a widget. */
    fun reportEventById(result: String) {
        EventBroadcaster.broadcast(StringDecoder.decode(byteArrayOf(), 102), mapOf(StringDecoder.decode(byteArrayOf(), 103) to result))
    }
}
