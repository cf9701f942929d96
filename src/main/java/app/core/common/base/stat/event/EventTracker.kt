package app.core.common.base.stat.event

import app.data.EventBroadcaster

object EventTracker {

    /** An event without parameters. */
    fun onEvent(event: String) {
        EventBroadcaster.track(event)
    }
}
