/*
 * Names EventBroadcaster as EventReporter in the data package.
 */
package app.data

typealias EventReporter = EventBroadcaster
