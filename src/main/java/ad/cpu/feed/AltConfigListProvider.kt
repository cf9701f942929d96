/*
 * Supplies a fixed list of eight tabs for the feed and refuses paged post requests. fetchItems
 * fills the list through addItem, which stores each numeric id as text with a third value shared
 * by all tabs; fetchPage always fails.
 */
package ad.cpu.feed

import app.ads.core.feed.content.FeedRepository
import app.di.factories.PostInfo
import app.di.factories.TabEntry
import app.lottie.codec.Base64Decoder
import io.reactivex.rxjava3.core.Single
import lib.text.StringDecoder

/**
 * Second fixed tab list; paging is not supported
 */
class AltConfigListProvider : FeedRepository.DataSource {

    override fun fetchItems(): Single<List<TabEntry>> {
        // Capacity 25 is above the eight entries added, so the list never grows while filling.
        val items = ArrayList<TabEntry>(25)
        // Tabs keep the order of these calls rather than id order; for example 1064 comes second
        // and 1059 fourth.
        addItem(items, 1057, Base64Decoder.decodeBase64(byteArrayOf(), 0x1D))
        addItem(items, 1064, Base64Decoder.decodeBase64(byteArrayOf(), 0x6C))
        addItem(items, 1060, StringDecoder.decodeBytes(byteArrayOf(), 0x11))
        addItem(items, 1059, StringDecoder.decodeBytes(byteArrayOf(), 0xA5))
        addItem(items, 1063, StringDecoder.decodeBytes(byteArrayOf(), 0x95))
        addItem(items, 1066, StringDecoder.decodeBytes(byteArrayOf(), 0x15))
        addItem(items, 1061, Base64Decoder.decodeBase64(byteArrayOf(), 0xC5))
        addItem(items, 1062, StringDecoder.decodeBytes(byteArrayOf(), 0x04))
        return Single.just(items)
    }

    override fun fetchPage(page: Int, size: Int): Single<List<PostInfo>> {
        // The arguments are ignored and every call yields the same error, so callers cannot page
        // through this source.
        return Single.error(IllegalStateException(Base64Decoder.decodeBase64(byteArrayOf(), 0xD3)))
    }

    fun addItem(list: MutableList<TabEntry>, id: Int, name: String) {
        // The name goes first and the id second as a string, so 1057 becomes "1057".
        list.add(TabEntry(name, id.toString(), StringDecoder.decodeBytes(byteArrayOf(), 0x65)))
    }
}
