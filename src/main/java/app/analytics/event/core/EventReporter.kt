package app.analytics.event.core

import app.data.EventBroadcaster

object EventReporter {
    fun trackCustomEvent(event: String, params: Map<String, String>) {
        EventBroadcaster.broadcast(event, params)
    }
}
