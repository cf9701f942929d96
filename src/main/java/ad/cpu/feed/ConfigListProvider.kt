/*
 * Supplies a fixed list of twelve tabs for the feed and rejects every paged post request.
 * fetchItems builds the list through addItem and wraps it in an already-complete Single. addItem
 * turns each numeric id into text and gives every tab the same third value.
 */
package ad.cpu.feed

import app.ads.core.feed.content.FeedRepository
import app.di.factories.PostInfo
import app.di.factories.TabEntry
import app.lottie.codec.Base64Decoder
import io.reactivex.rxjava3.core.Single
import lib.text.StringDecoder

/**
 * Fixed tab list; paging is not supported
 */
class ConfigListProvider : FeedRepository.DataSource {

    override fun fetchItems(): Single<List<TabEntry>> {
        // Capacity 25 leaves room beyond the twelve entries added, so filling never resizes the
        // list.
        val data = ArrayList<TabEntry>(25)
        // Tabs appear in call order, not id order; for example 1081 is second and 1006 is
        // eleventh.
        addItem(data, 1022, StringDecoder.decodeBytes(byteArrayOf(), 0x15))
        addItem(data, 1081, Base64Decoder.decodeBase64(byteArrayOf(), 0x39))
        addItem(data, 1043, StringDecoder.decodeBytes(byteArrayOf(), 0x70))
        addItem(data, 1025, Base64Decoder.decodeBase64(byteArrayOf(), 0x1E))
        addItem(data, 1042, Base64Decoder.decodeBase64(byteArrayOf(), 0xE2))
        addItem(data, 1080, StringDecoder.decodeBytes(byteArrayOf(), 0xE8))
        addItem(data, 1035, Base64Decoder.decodeBase64(byteArrayOf(), 0x03))
        addItem(data, 1007, StringDecoder.decodeBytes(byteArrayOf(), 0x39))
        addItem(data, 1012, Base64Decoder.decodeBase64(byteArrayOf(), 0xF1))
        addItem(data, 1034, Base64Decoder.decodeBase64(byteArrayOf(), 0xF5))
        addItem(data, 1006, Base64Decoder.decodeBase64(byteArrayOf(), 0x98))
        addItem(data, 1068, StringDecoder.decodeBytes(byteArrayOf(), 0x44))
        // Single.just emits the finished list to each subscriber with no background work.
        return Single.just(data)
    }

    override fun fetchPage(p: Int, page: Int): Single<List<PostInfo>> {
        // Both arguments are ignored, so every call fails with the same IllegalStateException.
        return Single.error(IllegalStateException(StringDecoder.decodeBytes(byteArrayOf(), 0x31)))
    }

    fun addItem(list: MutableList<TabEntry>, id: Int, name: String) {
        // The name is the first argument and the id is passed as its decimal string, e.g. 1022
        // becomes "1022".
        list.add(TabEntry(name, id.toString(), Base64Decoder.decodeBase64(byteArrayOf(), 0x9C)))
    }
}
