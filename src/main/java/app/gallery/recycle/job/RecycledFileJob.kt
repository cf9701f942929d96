/*
 * Restores a recycled Item to the media store and then drops its recycled-table row. Items with
 * hasPath are reinserted as images. Other items are reinserted as videos only when their path
 * contains a decoded marker string; otherwise nothing happens. Each branch skips the database step
 * while GalleryDataBase.name is empty, and every path through run returns true.
 */
package app.gallery.recycle.job

import app.context.AppContext
import app.data.item.Item
import app.gallery.repository.RecycledRepository
import app.gallery.ui.query.MediaStoreHelper
import app.gallery.ui.query.VideoMediaStore
import app.lottie.codec.Base64Decoder
import app.task.Task
import com.vellafen.gallery.datebase.GalleryDataBase
import common.strings.StringDecoder

class RecycledFileJob(val holder: Task.Payload) : Task {
    override fun run(): Boolean {
        val item = holder.value
        if (item is Item) {
            // hasPath alone selects the image route; path itself is only read in the other branch.
            if (item.hasPath) {
                val imageStoreHelper = MediaStoreHelper()
                // The !! makes a null name throw a NullPointerException out of run before any
                // database work.
                imageStoreHelper.insertImage(AppContext.applicationContext, item.name!!)
                if (GalleryDataBase.name.isEmpty()) return true
                val database = GalleryDataBase.getDatabase()
                RecycledRepository(database.galleryDao()).delete(item)
            } else {
                val path = item.path
                if (path != null && path.contains(Base64Decoder.decode(byteArrayOf(), 229))) {
                    val videoMediaStore = VideoMediaStore()
                    videoMediaStore.insertVideo(AppContext.applicationContext, item.name!!)
                    if (GalleryDataBase.name.isEmpty()) return true
                    val database = GalleryDataBase.getDatabase()
                    RecycledRepository(database.galleryDao()).delete(item)
                }
            }
        }
        return true
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 111)
        }
    }
}
