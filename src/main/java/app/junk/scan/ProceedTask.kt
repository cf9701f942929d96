package app.junk.scan

import app.coroutines.AppDispatchers
import app.model2.MediaItem
import kotlinx.coroutines.withContext

/** Deletes the items the user kept selected from an earlier scan and reports the freed size to the scan's callback. */
class ProceedTask(private val call: DocumentDeleter, private val items: List<MediaItem>) {
    suspend fun run() = withContext(AppDispatchers.IO) {
        val deleted = mutableListOf<MediaItem>()
        var size = 0L
        for (item in items) {
            if (DocumentDeleter.tryDelete(call, item)) {
                deleted.add(item)
                size += item.end
            }
        }
        call.callback?.onProgress(size, deleted)
    }
}
