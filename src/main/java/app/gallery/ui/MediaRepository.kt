/*
 * Loads gallery media. loadItems pages images of a bucket through the image helper, and queryItems
 * reads every video row from the video store's content URI into records. One shared instance is
 * built lazily on first getInstance.
 */
package app.gallery.ui

import android.content.Context
import app.data.parcel.ContentRecord
import app.gallery.ui.query.ImageQuery
import app.gallery.ui.query.MediaStoreHelper
import app.gallery.ui.query.VideoMediaStore
import app.gallery.ui.query.VideoQuery

class MediaRepository {
    val queryHelper = ImageQuery()
    val configHolder = VideoQuery()
    private val images = MediaStoreHelper()
    private val videos = VideoMediaStore()

    /**
     * A null bucket id becomes an empty string before the image query.
     */
    fun loadItems(context: Context, bucketId: String?, start: Int, end: Int): List<ContentRecord> =
        images.queryImages(context, bucketId.orEmpty(), start, end)

    // All videos form one bucket, so the bucket id does not narrow the query
    fun queryItems(context: Context, bucketId: String?, start: Int, end: Int): List<ContentRecord>? =
        try {
            // A query error or a null cursor gives null, not an empty list, and use closes the
            // cursor even when a row conversion throws.
            context.contentResolver.query(videos.getContentUri(), null, null, null, null)?.use { cursor ->
                val list = ArrayList<ContentRecord>()
                // Each row becomes one record in cursor order; no sort order is passed to the
                // query.
                while (cursor.moveToNext()) list.add(videos.fromCursor(context, cursor))
                list
            }
        } catch (e: Exception) {
            null
        }

    companion object {
        private val shared by lazy { MediaRepository() }

        @JvmStatic
        fun getInstance() = shared
    }
}
