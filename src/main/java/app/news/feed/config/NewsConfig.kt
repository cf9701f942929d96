package app.news.feed.config

import app.data.AppProxy

/** Where the news of the feed come from: the app's channel and region, and the default category. */
object NewsConfig {
    fun channel(): String = AppProxy.getChannel()

    fun category(): String = ""

    fun region(): String = AppProxy.getRegion()
}
