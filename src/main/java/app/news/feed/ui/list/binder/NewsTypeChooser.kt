/*
 * Picks the binder class for each card. A ViewTypeResolver, built with this chooser as its
 * ProviderSelector, names an adapter class for the position and card. That class is then mapped to
 * the NewsBinder subclass that wraps the same adapter.
 */
package app.news.feed.ui.list.binder

import account.provider.AdFeedAdapter
import account.provider.FeedAdapter
import account.provider.MixedFeedAdapter
import account.provider.ProviderSelector
import account.provider.VideoFeedAdapter
import account.provider.ViewTypeResolver
import app.di.factories.BaseCard
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.KotlinClassLinker
import kotlin.reflect.KClass

/** The cell of a news card, as the card rows choose it. */
class NewsTypeChooser : KotlinClassLinker<BaseCard>, ProviderSelector {
    /**
     * Created along with the chooser and given this chooser as its ProviderSelector.
     */
    private val resolver = ViewTypeResolver(this)

    /**
     * Any result not listed, such as ImageFeedAdapter, falls to SmallImageNewsBinder.
     */
    override fun index(position: Int, item: BaseCard): KClass<out ItemViewDelegate<BaseCard, *>> =
        when (resolver.invoke(position, item)) {
            AdFeedAdapter::class -> TextNewsBinder::class
            FeedAdapter::class -> LargeImageNewsBinder::class
            MixedFeedAdapter::class -> ThreeImageNewsBinder::class
            VideoFeedAdapter::class -> VideoNewsBinder::class
            else -> SmallImageNewsBinder::class
        }
}
