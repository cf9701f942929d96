/*
 * Queries image records from the media store, wraps each as a MediaItem and passes one type-2
 * ListItem to the consumer; clearCache does nothing and reports success.
 */
package app.backup.filescan

import app.cache.action.CacheTask
import app.di.AppComponentHolder
import app.gallery.ui.query.MediaStoreHelper
import app.model2.ListItem
import app.model2.MediaItem
import app.strings.StringDecoder
import app.util.Consumer

/** QQ's received pictures: the media-store records of its picture folder. */
class RecordLoader : CacheTask() {

    override fun execute(consumer: Consumer<ListItem>): Boolean {
        val records = MediaStoreHelper().queryImages(
            AppComponentHolder.baseAppComponent.getContext(), StringDecoder.decode(byteArrayOf(), 61), 1, Integer.MAX_VALUE
        )
        val items = records.map { record ->
            MediaItem(version = 1, end = record.position, label = record.artist ?: "", author = record.artist ?: "", header = record)
        }
        // Duration sums each item's end, which is the record position: positions 3 and 5 give 8,
        // and no records give 0.
        consumer.accept(ListItem(type = 2, duration = items.sumOf { it.end }, items = items))
        return true
    }

    override fun clearCache(item: ListItem): Boolean {
        return true
    }
}
