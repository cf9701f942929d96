/*
 * Forwards an event name to EventBroadcaster.track.
 */
package app.stat.core.event.report

import app.data.EventBroadcaster

object EventReporter {
    fun report(event: String) {
        EventBroadcaster.track(event)
    }
}
