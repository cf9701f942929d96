/*
 * Exercises GalleryRemover.enqueue directly. Each test writes files under filesDir, inserts
 * matching media-store rows and wraps each row id and path in a ContentRecord inside a MediaItem.
 * The assertions then read the bin copies beside the cache dir, the media-store rows still left
 * and the records handed to the ActionConsumer. They follow enqueue with no wait or looper idle.
 */
package cleaners

import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.provider.MediaStore
import app.base.di.AppComponentHolder
import app.data.parcel.ContentRecord
import app.model2.ActionConsumer
import app.model2.MediaItem
import gallery.removal.GalleryRemover
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecycleBinTest {

    @Test
    fun removedPicturesAreCopiedToTheBinAndDeletedFromTheMediaStoreOneAfterAnother() {
        val app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
        val dcim = File(app.filesDir, "DCIM").apply { mkdirs() }
        // A null size writes no file, so the item names a missing path while its media-store row
        // still exists.
        fun photo(name: String, size: Int?): MediaItem {
            val file = File(dcim, name).also { f -> size?.let { f.writeBytes(ByteArray(it)) } }
            val row = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, name) })!!
            // Only the header is set; the remover is given nothing but the record's id and path.
            return MediaItem(header = ContentRecord(trackId = ContentUris.parseId(row), artist = file.path))
        }
        val answers = mutableListOf<ContentRecord?>()

        // the third entry names a file that is gone: nothing is copied or deleted for it
        GalleryRemover().enqueue(app, listOf(photo("a.jpg", 300), photo("b.jpg", 200), photo("gone.jpg", null)),
            ActionConsumer { answers.add(it) })

        // the bin's folder name is hidden: the copies sit beside the cache dir, named after it
        assertEquals(300L, File(app.cacheDir.path + "a.jpg").length())
        assertEquals(200L, File(app.cacheDir.path + "b.jpg").length())
        assertTrue(!File(app.cacheDir.path + "gone.jpg").exists())
        // Reads every remaining row's display name until the cursor runs out; use closes the
        // cursor even if a read fails.
        val left = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)) else null }.toList() }
        // Only the row of the missing file stays, so rows are deleted just for pictures that were
        // copied.
        assertEquals(listOf("gone.jpg"), left)
        // each removed picture is answered with its record
        assertEquals(listOf("a.jpg", "b.jpg"), answers.map { File(it!!.artist!!).name })
    }

    @Test
    fun twoPicturesOfOneNameFromTwoFoldersKeepTheirOwnCopiesInTheBin() {
        val app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
        // Both files are named same.jpg: the DCIM one gets 300 bytes (index 0), the Download one
        // 200 bytes (index 1).
        val records = listOf("DCIM", "Download").mapIndexed { i, folder ->
            val file = File(File(app.filesDir, folder).apply { mkdirs() }, "same.jpg").apply { writeBytes(ByteArray(300 - 100 * i)) }
            val row = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, file.name) })!!
            ContentRecord(trackId = ContentUris.parseId(row), artist = file.path)
        }

        // The consumer ignores its answers; only the copies on disk are checked here.
        GalleryRemover().enqueue(app, records.map { MediaItem(header = it) }, ActionConsumer { })

        // the first keeps its name in the bin, the second gets its record's id in front
        assertEquals(300L, File(app.cacheDir.path + "same.jpg").length())
        // The id is joined before the name with no separator; with an id of 5 the second copy
        // would be the cache path followed by 5same.jpg.
        assertEquals(200L, File(app.cacheDir.path + records[1].trackId + "same.jpg").length())
    }
}
