/*
 * The first test runs a DocumentDeleter with CacheFileScanner through CallCache, so the scan is
 * registered for the clean scene. It then hands four chosen MediaItems to ListViewModel through
 * SceneStore. Running the action of each built section deletes the apk, residue and log files and
 * reports their sizes through the scan's callback, while the chat file stays. The second test
 * shows that with no items the model still builds four steps, totals 0 and filters nothing.
 */
package cleaners

import android.app.Application
import android.os.Looper
import app.backup.filescan.CacheFileScanner
import app.base.di.AppComponentHolder
import app.junk.scan.DocumentDeleter
import app.model2.MediaItem
import app.scenes.junk.ListViewModel
import com.common.lib.core.storage.cache.SceneStore
import kotlinx.coroutines.runBlocking
import ooOoooO.o000O.o0OOo00.Oooo0o0.cache.CallCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JunkCleanTest {

    @Test
    fun theCleanSceneDeletesTheChosenJunkOfTheScannedKinds() {
        val app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
        val dir = File(app.cacheDir, "scan").apply { mkdirs() }
        fun junk(name: String, size: Int) = File(dir, name).apply { writeBytes(ByteArray(size)) }
        // The four sizes differ, so each freed size identifies the file it came from.
        val apk = junk("a.apk", 400)
        val residue = junk("residue.dat", 300)
        val log = junk("b.log", 200)
        val chat = junk("voice.amr", 100)

        // the scan that found the junk stays registered under its id (1) until the clean scene uses it
        val freed = CopyOnWriteArrayList<Long>()
        val scan = DocumentDeleter(DocumentDeleter.Builder().setLimit(1).setItems(listOf(CacheFileScanner())).also {
            it.callback = object : DocumentDeleter.ResultCallback {
                override fun onProgress(data: Long, items: MutableList<MediaItem>) {
                    freed.add(data)
                }
            }
        })
        runBlocking { CallCache.instance.execute(scan) {} }

        // the detail page hands the chosen entries over, the clean scene picks them up
        SceneStore.instance.save("", listOf(
            MediaItem(title = "apk", version = 0, end = 400, label = apk.path),
            MediaItem(title = "residue", version = 1, end = 300, label = residue.path),
            MediaItem(title = "log", version = 4, end = 200, label = log.path),
            MediaItem(title = "chat", version = 3, end = 100, label = chat.path),
        ))
        val model = ListViewModel()
        @Suppress("UNCHECKED_CAST")
        model.setItems(SceneStore.getInstance()!!.loadList("") as List<MediaItem>)
        // 400 + 300 + 200 + 100 gives 1000. The total counts all four chosen items, including the
        // chat file that is later kept.
        assertEquals(1000L, model.totalSizeData.value)

        runBlocking {
            for (task in model.buildSections().items!!) assertTrue(task.action())
        }
        // Waits up to 10 s for three callbacks, idling the main looper each round so posted
        // callbacks run; it stops early once three sizes are in.
        val deadline = System.currentTimeMillis() + 10_000
        while (freed.size < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        shadowOf(Looper.getMainLooper()).idle()
        // Sorted, because the three deletions may report in any order. The chat file's 100 is not
        // among them.
        assertEquals(listOf(200L, 300L, 400L), freed.sorted())
        assertFalse(apk.exists() || residue.exists() || log.exists())
        // kinds the clean scene does not take stay on disk
        assertTrue(chat.exists())
    }

    @Test
    fun withNothingChosenTheSceneStillShowsAStepAndDeletesNothing() {
        val model = ListViewModel()
        model.setItems(null)

        val steps = model.buildSections().items!!

        // Four steps even with nothing chosen, so the scene always has something to show.
        assertEquals(4, steps.size)
        assertEquals(0L, model.totalSizeData.value)
        // With null items, filtering for kind 1 gives an empty list rather than failing.
        assertTrue(ListViewModel.filterByType(model, 1).isEmpty())
    }
}
