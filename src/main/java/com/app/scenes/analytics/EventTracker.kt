/*
 * A single, lazily created tracker that forwards each event to EventReporter.
 */
package com.app.scenes.analytics

import com.track.core.api.event.EventReporter

/**
 * 场景页埋点：事件名加一个取值
 */
class EventTracker private constructor() {

    /**
     * The event name is also the only map key, so reportEvent("scan", "ok") sends {scan=ok}.
     */
    fun reportEvent(event: String, value: String) {
        EventReporter.onEvent(event, mapOf(event to value))
    }

    companion object {
        val instance: EventTracker by lazy { EventTracker() }
    }
}
