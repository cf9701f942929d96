package app.news.common.sdk.core

import app.logging.sink.Log2

/** Logger of the news pages. */
class NewsLogger : Log2() {
    companion object {
        val shared: NewsLogger by lazy { NewsLogger() }
    }
}
