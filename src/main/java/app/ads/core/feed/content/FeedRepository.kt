package app.ads.core.feed.content

import app.di.factories.PostInfo
import app.di.factories.TabEntry
import io.reactivex.rxjava3.core.Single

interface FeedRepository {

    /** A feed's channel tabs and its pages of posts. */
    interface DataSource {
        fun fetchItems(): Single<List<TabEntry>>

        fun fetchPage(page: Int, size: Int): Single<List<PostInfo>>
    }
}
