/*
 * Broadcasts the receiver string as an event name with params through EventBroadcaster.
 */
package app.ad.core.common

import app.data.EventBroadcaster

fun String.trackEvent(params: Map<String, String>) {
    EventBroadcaster.broadcast(this, params)
}
