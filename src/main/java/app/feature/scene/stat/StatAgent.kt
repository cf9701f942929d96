package app.feature.scene.stat

import app.data.EventBroadcaster

/** Reports the scene popups' events. */
object StatAgent {
    fun onEvent(event: String, params: Map<String, String>) {
        EventBroadcaster.broadcast(event, params)
    }
}
