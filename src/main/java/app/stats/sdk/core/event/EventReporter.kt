/*
 * Passes each reported event name straight to EventBroadcaster.track.
 */
package app.stats.sdk.core.event

import app.data.EventBroadcaster

object EventReporter {
    fun report(event: String) {
        EventBroadcaster.track(event)
    }
}
