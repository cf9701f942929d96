/*
 * Gives EventBroadcaster a second name; both denote one object.
 */
package app.stats.event.core

typealias Logger = app.data.EventBroadcaster
