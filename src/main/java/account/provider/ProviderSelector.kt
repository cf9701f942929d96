package account.provider

import app.di.factories.BaseCard
import app.list.adapter.AdapterBase
import kotlin.reflect.KClass

// Picks the row for a card that has no row of its own: three images in a row, else one image
interface ProviderSelector {
    fun selectProviderClass(item: BaseCard): KClass<out AdapterBase> =
        if (item.items.size >= 3) MixedFeedAdapter::class else ImageFeedAdapter::class

    companion object {
        fun selectProviderClass(selector: ProviderSelector, item: BaseCard): KClass<out AdapterBase> =
            selector.selectProviderClass(item)
    }
}
