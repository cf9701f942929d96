/*
 * Base for size scanners: holds two flags that subclasses check to stop or skip a scan, and builds
 * a media item from a record and its measured size.
 */
package app.cache.size

import android.net.Uri
import app.model2.MediaItem
import app.data.lookup.scan.item.DetailRecord
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbstractDocumentLoader : SizeScanner {
    val modeActive = AtomicBoolean(true)
    val skipCurrentMode = AtomicBoolean(false)

    /**
     * A missing priority or weight becomes 0, and a missing source becomes an empty string.
     */
    fun buildItem(
        pkg: String,
        record: DetailRecord,
        path: String,
        fileSize: Long,
        index: Int,
        uri: Uri?,
    ): MediaItem = MediaItem(
        pkg,
        record.priority ?: 0,
        record.weight ?: 0,
        "",
        record.source ?: "",
        0L,
        fileSize,
        path,
        null,
        index,
        uri
    )
}
