package app.ads.core.feed.content

import app.di.factories.BaseCard
import app.di.factories.CardItem
import app.di.factories.ImageLoader
import app.di.factories.PostInfo

/** A news post shown as a feed card: headline, source, time, its images, its page address. */
class PostItemCard(type: String, val postInfo: PostInfo) : BaseCard(type) {

    override val description: CharSequence
        get() = postInfo.title

    override val title: CharSequence
        get() = postInfo.source

    override val icon: CharSequence
        get() = postInfo.formattedTime

    override val summary: String
        get() = postInfo.display

    override val tag: String
        get() = postInfo.url

    override val items: List<CardItem> =
        postInfo.imageList?.map { ImageLoader(it) }.orEmpty()
}
