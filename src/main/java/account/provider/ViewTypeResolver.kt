/*
 * Maps each card's summary key to the adapter class that renders it, and is called as a
 * two-argument function of position and item.
 */
package account.provider

import app.di.factories.BaseCard
import app.lottie.codec.Base64Decoder
import app.list.adapter.AdapterBase
import kotlin.reflect.KClass
import util.strings.StringDecoder

// Chooses the binder class for a card from its type key
class ViewTypeResolver(val selector: ProviderSelector) : Function2<Int, Any, KClass<out AdapterBase>> {
    override fun invoke(position: Int, item: Any): KClass<out AdapterBase> {
        item as BaseCard
        // The position is ignored, and a non-BaseCard item fails the cast. Keys are checked in
        // order and the first match wins; unknown keys go to the selector.
        return when (item.summary) {
            StringDecoder.decodeBytes(byteArrayOf(-95, -59), 192) -> AdFeedAdapter::class
            Base64Decoder.decodeBase64(byteArrayOf(), 158) -> ProviderSelector.selectProviderClass(selector, item)
            Base64Decoder.decodeBase64(byteArrayOf(), 71) -> FeedAdapter::class
            Base64Decoder.decodeBase64(byteArrayOf(), 119) -> VideoFeedAdapter::class
            else -> ProviderSelector.selectProviderClass(selector, item)
        }
    }
}
