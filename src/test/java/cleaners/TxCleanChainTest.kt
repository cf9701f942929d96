/*
 * Builds DocumentDeleter chains through ChainBuilder and runs them via CallCache.instance. execute
 * scans the chain and hands each Section to a lambda, and proceedWith later deletes a list of
 * MediaItems for the chain kept under a given id. Deletion reports through the ResultCallback's
 * onProgress, which the helper records as freed-bytes and item-count pairs. A CopyOnWriteArrayList
 * holds them because the test thread polls the list while the reports arrive.
 */
package cleaners

import android.app.Application
import android.os.Looper
import app.base.di.AppComponentHolder
import app.junk.scan.DocumentDeleter
import app.model2.MediaItem
import kotlinx.coroutines.runBlocking
import ooOoooO.o000O.o0OOo00.Oooo0o0.cache.CallCache
import ooOoooO.o000O.o0OOo00.Oooo0o0.chain.ChainBuilder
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
class TxCleanChainTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * full picks buildFullChain, otherwise buildSimpleChain; both get the same recording callback,
     * and the holder is initialised first on each call.
     */
    private fun chain(full: Boolean, freed: MutableList<Pair<Long, Int>>): DocumentDeleter {
        AppComponentHolder.init(app)
        val callback = object : DocumentDeleter.ResultCallback {
            override fun onProgress(data: Long, items: MutableList<MediaItem>) {
                freed.add(data to items.size)
            }
        }
        return if (full) ChainBuilder.buildFullChain(ChainBuilder.instance, callback)
        else ChainBuilder.buildSimpleChain(ChainBuilder.instance, callback)
    }

    @Test
    fun theQqChainScansItsKindsThenDeletesTheFilesTheUserKeptChecked() {
        val freed = CopyOnWriteArrayList<Pair<Long, Int>>()
        val qq = chain(full = true, freed)
        val kinds = mutableListOf<Int?>()
        // runBlocking waits for the suspending execute to finish; each section contributes the
        // type of its last item.
        runBlocking { CallCache.instance.execute(qq) { section -> kinds.add(section.items!!.last().type) } }

        // the package step stops on the hidden package name, the documents step on the missing document tree;
        // pictures and videos report their (here empty) folders
        assertEquals(listOf(2, 3), kinds)
        // limit is the id the chain is kept under in CallCache, which proceedWith below uses to
        // find it.
        assertEquals(4, qq.limit)

        val dir = File(app.cacheDir, "qq").apply { mkdirs() }
        val picture = File(dir, "a.jpg").apply { writeBytes(ByteArray(300)) }
        val video = File(dir, "b.mp4").apply { writeBytes(ByteArray(500)) }
        val unchecked = File(dir, "c.doc").apply { writeBytes(ByteArray(70)) }
        val gone = File(dir, "gone.mp4")
        // c.doc is left out of the list, so it stands for a file the user unchecked and must
        // survive.
        CallCache.instance.proceedWith(qq.limit, listOf(
            MediaItem(version = 1, end = 300, label = picture.path),
            MediaItem(version = 3, end = 500, label = video.path),
            MediaItem(version = 3, end = 90, label = gone.path),
        ))
        // Polls for up to 10 seconds, idling the main looper each round so the progress report can
        // be delivered.
        val deadline = System.currentTimeMillis() + 10_000
        while (freed.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertFalse(picture.exists() || video.exists())
        assertTrue(unchecked.exists())
        // a file already gone counts as deleted, with the size the scan gave it
        assertEquals(listOf(890L to 3), freed.toList())
    }

    @Test
    fun theWechatChainIsKeptUnderItsOwnIdAndAnUnknownIdDeletesNothing() {
        val freed = CopyOnWriteArrayList<Pair<Long, Int>>()
        val wechat = chain(full = false, freed)
        val kinds = mutableListOf<Int?>()
        runBlocking { CallCache.instance.execute(wechat) { section -> kinds.add(section.items!!.last().type) } }
        assertEquals(2, wechat.limit)
        // calls maps each id to its chain; the simple chain must be the very instance stored under
        // 2.
        assertTrue(CallCache.instance.calls[2] === wechat)
        assertEquals(listOf(2, 3), kinds)

        val file = File(app.cacheDir, "w.jpg").apply { writeBytes(ByteArray(10)) }
        // No chain is kept under 99; after idling and 200 ms the file must still exist and no
        // progress may be reported.
        CallCache.instance.proceedWith(99, listOf(MediaItem(end = 10, label = file.path)))
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        assertTrue(file.exists())
        assertTrue(freed.isEmpty())
    }
}
