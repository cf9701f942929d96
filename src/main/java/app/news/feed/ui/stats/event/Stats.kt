/*
 * Forwards a named event to EventBroadcaster.track through Stats.reporter().
 */
package app.news.feed.ui.stats.event

import app.data.EventBroadcaster

object Stats {
    fun reporter(): Reporter = Reporter

    object Reporter {
        fun report(event: String) = EventBroadcaster.track(event)
    }
}
