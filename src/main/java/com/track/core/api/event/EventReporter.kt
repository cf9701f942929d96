/*
 * Passes each event name and its parameters straight to EventBroadcaster.broadcast.
 */
package com.track.core.api.event

import app.data.EventBroadcaster

object EventReporter {
    fun onEvent(event: String, params: Map<String, String>) {
        EventBroadcaster.broadcast(event, params)
    }
}
