/*
 * Gathers media-store records into one ListItem and hands it to the consumer. execute queries
 * MediaStoreHelper once, wraps each returned record in a MediaItem that keeps the record as its
 * header, and sums each record's position into the item's duration before a single consumer.accept
 * call.
 */
package app.backup.filescan

import app.cache.action.CacheTask
import app.di.AppComponentHolder
import app.gallery.ui.query.MediaStoreHelper
import app.model2.Header
import app.model2.ListItem
import app.model2.MediaItem
import app.strings.StringDecoder
import app.text.TextDecoder
import app.util.Consumer

class AppCacheLoader : CacheTask() {


    override fun execute(consumer: Consumer<ListItem>): Boolean {
        val item = ListItem(
            type = 2,
            title = StringDecoder.decode(byteArrayOf(), 203),
            subtitle = TextDecoder.decode(byteArrayOf(), 234),
            items = null,
            action = Header(TextDecoder.decode(byteArrayOf(), 152), StringDecoder.decode(byteArrayOf(), 254))
        )
        val scanner = MediaStoreHelper()
        val currentAudios = scanner.queryImages(AppComponentHolder.baseAppComponent.getContext(), StringDecoder.decode(byteArrayOf(), 30), 1, Integer.MAX_VALUE)
        val audioItems = mutableListOf<MediaItem>()
        // Sums record.position over all records, so positions 100 and 250 give 350, which is
        // stored as item.duration.
        var totalSize = 0L
        currentAudios.forEach { record ->
            audioItems.add(
                MediaItem(
                    level = 0,
                    version = 1,
                    title = TextDecoder.decode(byteArrayOf(), 80),
                    path = StringDecoder.decode(byteArrayOf(), 43),
                    end = record.position,
                    label = record.artist ?: "",
                    author = record.artist ?: "",
                    header = record
                )
            )
            totalSize += record.position
        }

        // The list and total are attached only after the loop, so the consumer gets them complete;
        // with no records it gets an empty list and duration 0.
        item.items = audioItems
        item.duration = totalSize

        consumer.accept(item)
        return true
    }


    override fun clearCache(item: ListItem): Boolean {
        return true
    }
}
