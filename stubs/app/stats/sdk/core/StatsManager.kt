// Stand-in for the vimedia statistics SDK's session calls, under the name the app imports them by.
// No statistics server is reachable here: preparing and starting a session records nothing.
package app.stats.sdk.core

object StatsManager {
    fun prepare() {}

    fun start() {}
}
