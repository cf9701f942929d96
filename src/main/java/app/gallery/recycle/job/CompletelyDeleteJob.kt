/*
 * Permanently removes one recycled Item on an IO coroutine. TrashManager deletes the file first,
 * and the recycled-table row is removed only if that reports success. Payloads that are not an
 * Item are ignored, and run returns true without waiting.
 */
package app.gallery.recycle.job

import app.data.item.Item
import app.gallery.repository.RecycledRepository
import app.storage.trash.TrashManager
import app.task.Task
import com.vellafen.gallery.datebase.GalleryDataBase
import common.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CompletelyDeleteJob(val holder: Task.Payload) : Task {
    override fun run(): Boolean {
        val item = holder.value
        if (item is Item) {
            GlobalScope.launch(Dispatchers.IO) {
                val delete = TrashManager.instance.delete(item.name)
                if (delete) {
                    // The file is already gone at this point, so only the row removal is skipped.
                    if (GalleryDataBase.name.isEmpty()) return@launch
                    val database = GalleryDataBase.getDatabase()
                    RecycledRepository(database.galleryDao()).delete(item)
                }
            }
        }
        return true
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 230)
        }
    }
}
