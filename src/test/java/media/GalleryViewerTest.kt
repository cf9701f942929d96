/*
 * Robolectric tests of the gallery screen and of its serial task queue. The first two tests
 * register a MediaRows provider for the MediaStore authority and build GalleryActivity. They then
 * pump the main looper in bounded loops until the screen's asynchronous load has landed, and only
 * then assert on the thumbnail list, the preview list, the pager and the label. The third test
 * uses no Android objects: it checks that a task that throws out of SerialQueue.enqueue does not
 * stop the next enqueued task from running.
 */
package media

import android.app.Application
import android.database.MatrixCursor
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.di.AppComponentHolder
import app.data.parcel.ContentRecord
import app.gallery.ui.query.VideoMediaStore
import app.task.SerialQueue
import app.task.Task
import androidx.lifecycle.ViewModelProvider
import app.core.util.storage.file.format.FileUtils
import app.gallery.repository.GalleryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import screen.gallery.home.GalleryActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalleryViewerTest {

    @Test
    fun aPickedThumbnailIsTheItemThePreviewShows() {
        val app = RuntimeEnvironment.getApplication()
        // Each test initialises the holder with its own application, because Robolectric builds a
        // fresh application for every test.
        AppComponentHolder.init(app)
        // the media columns' names are hidden, so every field of a row is read from its one unnamed column
        val videos = MatrixCursor(arrayOf("")).apply { listOf("11", "12", "13").forEach { addRow(arrayOf<Any>(it)) } }
        // Only the video content uri gets rows. A query on any other uri gets null from MediaRows,
        // so these three rows are all the screen can list.
        MediaRows.install(mapOf(VideoMediaStore().getContentUri() to videos))

        val activity = Robolectric.buildActivity(GalleryActivity::class.java).setup().get()
        val binding = activity.getBinding()
        // The loop runs at most 200 rounds of idle and a 10 ms sleep, about two seconds in all. It
        // stops doing work once the adapter holds three items, and the asserts below fail if that
        // never happens.
        repeat(200) {
            if (binding.thumbRecycler.adapter!!.itemCount < 3) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        assertEquals(3, binding.thumbRecycler.adapter!!.itemCount)
        assertEquals(3, binding.previewRecycler.adapter!!.itemCount)

        // Position 2 is the third cursor row, "13". Clicking it must move the preview list and the
        // pager to the same position.
        binding.thumbRecycler.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Idling runs the scroll and the page change that the click posted before they are read
        // below.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = (binding.previewRecycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        assertEquals(2, shown)
        // The pager adapter's item at the shown position is the record built from the third row,
        // so its trackId must be 13.
        assertEquals(13L, (activity.pagerAdapter.items[shown] as ContentRecord).trackId)
        assertEquals(2, GalleryActivity.getPager(activity).currentItem)
    }

    @Test
    fun theShownPictureGoesToTheBinAndTheLabelCountsItsSize() {
        val app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
        val picture = File(app.filesDir, "a.jpg").apply { writeBytes(ByteArray(300)) }
        // An empty map answers every MediaStore query with null. The screen therefore starts with
        // no media, and the test puts its own record straight into the view model.
        MediaRows.install(emptyMap())
        val activity = Robolectric.buildActivity(GalleryActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[GalleryViewModel::class.java]
        // The test waits for the screen's own first value of mediaData before it sets its own
        // record, so the screen's load has already finished when the record is set.
        repeat(200) {
            if (model.mediaData.value == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        // a record as the media query makes it: artist is the file's path, position its size
        model.mediaData.value = listOf(ContentRecord(5L, "image/jpeg", picture.path, 0L, "", 300L))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.getBinding().thumbRecycler.adapter!!.itemCount)

        // Delete acts on the shown item. The loop then waits up to 200 rounds for the activity's
        // item list to empty.
        activity.getBinding().deleteButton.performClick()
        repeat(200) {
            if (activity.items.isNotEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        assertTrue(activity.items.isEmpty())
        assertEquals(0, activity.getBinding().previewRecycler.adapter!!.itemCount)
        // The label must read the long and the short formatted forms of the 300-byte size, joined
        // with nothing between them.
        assertEquals(FileUtils.formatSize(300) + FileUtils.formatSizeShort(300), activity.getBinding().label.text.toString())
        assertTrue(File(app.cacheDir.absolutePath + "a.jpg").isFile)
    }

    @Test
    fun aRemovalThatFailsLeavesTheQueueFreeForTheNextOne() {
        val queue = SerialQueue()
        val ran = mutableListOf<Int>()
        try {
            // The throwing task's exception comes out of enqueue and is swallowed here, so the
            // next enqueue runs on the same queue.
            queue.enqueue(object : Task { override fun run(): Boolean = throw IllegalStateException("no file") })
        } catch (e: IllegalStateException) {
        }
        // ran.add returns true, so this task reports success. The assert that follows expects it
        // to have run once, within enqueue itself.
        queue.enqueue(object : Task { override fun run(): Boolean = ran.add(2) })
        assertEquals(listOf(2), ran)
    }
}
