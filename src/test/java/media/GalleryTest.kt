/*
 * Checks where the gallery loaders put their results. GetBucketsCoroutine fills the view model's
 * buckets and leaves mediaData unset. GetMediaCoroutine fills mediaData and leaves buckets unset.
 * Image and video rows come from cursors handed to MediaRows, each row holding an id and a display
 * name.
 */
package media

import android.app.Application
import android.database.MatrixCursor
import android.provider.MediaStore
import app.gallery.repository.GalleryRepository
import app.gallery.repository.GalleryViewModel
import app.gallery.repository.GetBucketsCoroutine
import app.gallery.repository.GetMediaCoroutine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalleryTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds a cursor with only id and display name columns. Ids start at 1, in the order names
     * are given.
     */
    private fun rows(vararg names: String) = MatrixCursor(arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME)).apply {
        names.forEachIndexed { i, name -> addRow(arrayOf<Any>(i + 1L, name)) }
    }

    @Test
    fun bucketsHoldTheAllImagesBucketAndOneVideoBucketAndMediaStaysApart() {
        MediaRows.install(mapOf(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI to rows("a.jpg", "b.jpg"),
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI to rows("c.mp4", "d.mp4"),
        ))
        val model = GalleryViewModel(GalleryRepository())

        // The loader runs to completion on this thread, then the main looper is drained so values
        // posted to LiveData arrive.
        runBlocking { GetBucketsCoroutine(model, context).invoke() }
        ShadowLooper.idleMainLooper()

        val buckets = model.buckets.value!!
        assertEquals(2, buckets.size)
        // Both buckets must be named with Int.MIN_VALUE as text.
        assertEquals(Int.MIN_VALUE.toString(), buckets[0].name)
        assertEquals(Int.MIN_VALUE.toString(), buckets[1].name)
        // Loading buckets must not touch the media list.
        assertNull(model.mediaData.value)
    }

    @Test
    fun mediaOfABucketGoesToTheMediaListNotTheBuckets() {
        val model = GalleryViewModel(GalleryRepository())

        // Loads the Int.MIN_VALUE bucket.
        runBlocking { GetMediaCoroutine(model, context, Int.MIN_VALUE.toString(), 0, 20, null).invoke() }
        ShadowLooper.idleMainLooper()

        // The media list must be set, even though it is empty, while buckets stay unset.
        assertTrue(model.mediaData.value!!.isEmpty())
        assertNull(model.buckets.value)
    }
}
