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

class AudioScanTask : CacheTask() {


    override fun execute(consumer: Consumer<ListItem>): Boolean {
        val item = ListItem(
            type = 2,
            label = StringDecoder.decode(byteArrayOf(), 203),
            category = TextDecoder.decode(byteArrayOf(), 234),
            items = null,
            header = Header(TextDecoder.decode(byteArrayOf(), 152), StringDecoder.decode(byteArrayOf(), 254))
        )
        val scanner = MediaStoreHelper()
        val currentAudios = scanner.queryImages(AppComponentHolder.baseAppComponent.getContext(), StringDecoder.decode(byteArrayOf(), 30), 1, Integer.MAX_VALUE)
        val audioItems = mutableListOf<MediaItem>()
        var totalSize = 0L
        currentAudios.forEach { record ->
            audioItems.add(
                MediaItem(
                    state = 0,
                    type = 1,
                    label = TextDecoder.decode(byteArrayOf(), 80),
                    category = StringDecoder.decode(byteArrayOf(), 43),
                    size = record.duration ?: 0,
                    filePath = record.position,
                    additionalText = record.artist ?: "",
                    source = record
                )
            )
            totalSize += record.position
        }

        item.items = audioItems
        item.size = totalSize

        consumer.accept(item)
        return true
    }


    override fun clearCache(item: ListItem): Boolean {
        return true
    }
}
