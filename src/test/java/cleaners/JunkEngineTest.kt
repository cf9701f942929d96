/*
 * Tests the junk engine parts built around DocumentDeleter, which deleter() makes with limit 1, a
 * task list and an optional callback. ProceedTask deletes chosen items and reports the freed bytes
 * and the cleaned items. tryDelete uses the item's Uri when it has one. DeleteRunner runs every
 * task into one Section posted to queue, with running totals sent to its callback. JunkScanLambda
 * moves the queue's priority from running to done, or straight to nothing to scan.
 * CallCache.enqueue scans and cleans, calling back once per deleted entry. The busy and running
 * flags on a deleter decide whether a run does any work.
 */
package cleaners

import android.app.Application
import android.net.Uri
import android.os.Looper
import app.backup.filescan.CacheFileScanner
import app.backup.filescan.StorageItemScanner
import app.base.di.AppComponentHolder
import app.cache.action.CacheTask
import app.junk.scan.DeleteRunner
import app.junk.scan.DocumentDeleter
import app.junk.scan.JunkScanLambda
import app.junk.scan.ProceedTask
import app.model2.ListItem
import app.model2.MediaItem
import app.model2.Section
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import ooOoooO.o000O.o0OOo00.Oooo0o0.cache.CallCache
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JunkEngineTest {

    /**
     * Set by setUp before each test; file() creates everything under it.
     */
    private lateinit var root: File

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
        root = File(app.cacheDir, "junk").apply { mkdirs() }
    }

    /**
     * Creates parent folders so nested names like x/1.tmp work, and writes that many zero bytes so
     * the file's length equals bytes.
     */
    private fun file(name: String, bytes: Int): File =
        File(root, name).apply { parentFile?.mkdirs(); writeBytes(ByteArray(bytes)) }

    /**
     * The callback is set on the builder before the deleter is built from it.
     */
    private fun deleter(vararg tasks: CacheTask, callback: DocumentDeleter.ResultCallback? = null) =
        DocumentDeleter(DocumentDeleter.Builder().setLimit(1).setItems(tasks.toList()).also { it.callback = callback })

    @Test
    fun cleaningTheChosenJunkDeletesTheFilesAndReportsTheFreedSize() {
        val apk = file("old.apk", 300)
        val cacheDir = File(root, "app/cache").apply { mkdirs() }
        File(cacheDir, "a.tmp").writeBytes(ByteArray(200))
        // Starts at -1, so a callback that never ran cannot be mistaken for one that reported 0.
        var freed = -1L
        var cleaned: List<MediaItem> = emptyList()
        val call = deleter(callback = object : DocumentDeleter.ResultCallback {
            override fun onProgress(data: Long, items: MutableList<MediaItem>) {
                freed = data
                cleaned = items
            }
        })
        val chosen = listOf(
            MediaItem(title = "apk", version = 0, end = 300, label = apk.path),
            MediaItem(title = "cache", version = 4, end = 200, label = cacheDir.path),
            // an entry without a path is skipped, not counted
            MediaItem(title = "none", version = 1, end = 50, label = ""),
        )

        runBlocking { ProceedTask(call, chosen).run() }

        assertFalse(apk.exists())
        // The cache entry is a folder holding a.tmp; deleting it removes the folder together with
        // its content.
        assertFalse(cacheDir.exists())
        // 300 + 200 gives 500, both by the items' end values and by the files on disk. The
        // pathless 50-byte entry adds nothing.
        assertEquals(500L, freed)
        // The cleaned list keeps input order, with the pathless entry dropped.
        assertEquals(listOf("apk", "cache"), cleaned.map { it.title })
    }

    @Test
    fun deletingGoesThroughTheDocumentProviderWhenTheItemHasAUri() {
        val kept = file("kept.log", 10)
        // The item has both a path and a content Uri.
        val item = MediaItem(label = kept.path, source = Uri.parse("content://nowhere/document/1"))

        // Deletion goes through the Uri, which fails here, so tryDelete returns false and the file
        // at the label path stays.
        assertFalse(DocumentDeleter.tryDelete(deleter(), item))
        assertTrue(kept.exists())
    }

    @Test
    fun theScanRunCollectsEveryTaskIntoOneSectionAndQueuesIt() {
        val sizes = mutableListOf<Long>()
        // A stub task that reports two items, type 1 of 120 bytes and type 4 of 30 bytes, and
        // returns true.
        val found = object : CacheTask() {
            override fun execute(consumer: io.reactivex.rxjava3.functions.Consumer<ListItem>): Boolean {
                consumer.accept(ListItem(type = 1, duration = 120))
                consumer.accept(ListItem(type = 4, duration = 30))
                return true
            }

            override fun clearCache(item: ListItem) = true
        }
        // Three tasks, run in this order: the stub, then CacheFileScanner, then
        // StorageItemScanner.
        val call = deleter(found, CacheFileScanner(), StorageItemScanner())

        // Each callback gets the Section so far; its id holds the running byte total.
        DeleteRunner(call) { section: Section -> sizes.add(section.id) }.run()
        shadowOf(Looper.getMainLooper()).idle()

        // the folder scanners find nothing under hidden paths: the chat scanner reports an empty group,
        // the storage scanner reports nothing
        assertEquals(listOf(120L, 150L, 150L), sizes)
        // The totals trace as 120 after the type 1 item and 150 after adding 30 for type 4. They
        // stay at 150 when the chat scanner's empty group, type 3, arrives. The posted section
        // holds the same total and the three types in arrival order.
        val section = call.queue.value!!.section!!
        assertEquals(150L, section.id)
        assertEquals(listOf(1, 4, 3), section.items!!.map { it.type })
        // busy is cleared at the end, so another run can start.
        assertFalse(call.busy.get())
    }

    @Test
    fun aBusyOrEmptyDeleterRunsNothing() {
        // Counts executions; all three runs below must leave it at 0.
        var calls = 0
        val counting = object : CacheTask() {
            override fun execute(consumer: io.reactivex.rxjava3.functions.Consumer<ListItem>): Boolean {
                calls++
                return true
            }

            override fun clearCache(item: ListItem) = true
        }
        // Preset busy: the runner returns at once and never touches queue, which stays null.
        val busy = deleter(counting).also { it.busy.set(true) }
        DeleteRunner(busy) {}.run()
        // A deleter with no tasks has nothing to execute.
        DeleteRunner(deleter()) {}.run()
        // With running false, no task runs, but a result with a zero section is still posted.
        val stopped = deleter(counting).also { it.running.set(false) }
        DeleteRunner(stopped) {}.run()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, calls)
        assertNull(busy.queue.value)
        // The stopped deleter posts a section of 0 bytes, while the busy one posts nothing at all.
        assertEquals(0L, stopped.queue.value!!.section!!.id)
    }

    @Test
    fun theScanStateGoesFromRunningToDoneOrStraightToNothingToScan() {
        val states = mutableListOf<Int>()
        val one = object : CacheTask() {
            // Reports one 70-byte item and returns false; the item still counts in the section.
            override fun execute(consumer: io.reactivex.rxjava3.functions.Consumer<ListItem>): Boolean {
                consumer.accept(ListItem(duration = 70))
                return false
            }

            override fun clearCache(item: ListItem) = true
        }
        val call = deleter(one)
        // observeForever needs no lifecycle owner and records every priority posted, including the
        // intermediate ones.
        call.queue.observeForever { states.add(it.priority) }
        val empty = deleter()

        runBlocking {
            JunkScanLambda(call).scan()
            JunkScanLambda(empty).scan()
        }
        shadowOf(Looper.getMainLooper()).idle()

        // The deleter with work ends on 102 with its 70 bytes in the section. The one with no
        // tasks is left on 103.
        assertEquals(102, states.last())
        assertEquals(70L, call.queue.value!!.section!!.id)
        assertEquals(103, empty.queue.value!!.priority)
    }

    @Test
    fun scanAndCleanDeletesEverythingEachTaskFindsAndReportsEachDeletedEntry() {
        val a = file("x/1.tmp", 10)
        val b = file("x/2.tmp", 20)
        val found = object : CacheTask() {
            override fun execute(consumer: io.reactivex.rxjava3.functions.Consumer<ListItem>): Boolean {
                // A group of two entries backed by real files, of 10 and 20 bytes.
                consumer.accept(ListItem(items = listOf(MediaItem(title = "a", end = 10, label = a.path), MediaItem(title = "b", end = 20, label = b.path))))
                // a found entry whose file path is missing is not reported as cleaned
                consumer.accept(ListItem(items = listOf(MediaItem(title = "lost", end = 5, label = ""))))
                return true
            }

            override fun clearCache(item: ListItem) = true
        }
        // Limit 8 and no callback here; cleaning is reported only through enqueue's lambda.
        val call = DocumentDeleter(DocumentDeleter.Builder().setLimit(8).setItems(listOf(found)))
        val cleaned = CopyOnWriteArrayList<String>()

        // The lambda gets each deleted entry; a thread-safe list, since it may run off the test
        // thread.
        CallCache.instance.enqueue(call) { cleaned.add(it.title) }
        val deadline = System.currentTimeMillis() + 10_000
        // && binds before ||, so the loop waits for busy to clear whatever the deadline, and after
        // that until two names arrive or 10 s pass.
        while (call.busy.get() || cleaned.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        // Reported in the order found, a then b; the pathless entry never appears.
        assertEquals(listOf("a", "b"), cleaned.toList())
        assertFalse(a.exists() || b.exists())
    }
}
