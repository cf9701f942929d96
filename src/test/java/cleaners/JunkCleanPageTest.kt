/*
 * Opens scene 10 and checks that the clean page shows the size of the chosen junk. The test writes
 * two 1024-byte files and saves MediaItems for them into SceneStore. It then registers a
 * GarbageCleaningLanding scene and opens scene 10 through ScenesManager. The intent that opening
 * started is read from the shadow application and used to build ScenesActivity. After 50 ms of
 * looper time, the single JunkCleanFragment must hold 2048 bytes in all and show it as 2.0 KB.
 */
package cleaners

import android.app.Application
import android.os.Looper
import android.widget.TextView
import app.base.di.AppComponentHolder
import app.cache.qqclean.GarbageCleaningLanding
import app.model2.MediaItem
import app.scenes.ScenesActivity
import app.scenes.junk.JunkCleanFragment
import com.common.lib.core.storage.cache.SceneStore
import com.tencent.mmkv.MMKV
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.vest.blue47wifi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JunkCleanPageTest {

    @Test
    fun sceneTenOpensTheCleanPageWithTheSizeOfTheChosenJunk() {
        val app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
        MMKV.initialize(app)
        // Real files in the app cache, so each item's path points at a file of the stated size.
        val dir = File(app.cacheDir, "junk").apply { mkdirs() }
        fun junk(name: String, size: Int) = File(dir, name).apply { writeBytes(ByteArray(size)) }
        // the detail page hands over what the user kept checked (its key is hidden)
        SceneStore.instance.save("", listOf(
            MediaItem(title = "apk", version = 0, end = 1024, label = junk("a.apk", 1024).path),
            MediaItem(title = "log", version = 4, end = 1024, label = junk("b.log", 1024).path),
        ))

        ScenesManager.instance.addScene(GarbageCleaningLanding())
        assertTrue(ScenesManager.instance.openScene(app, 10))
        // nextStartedActivity returns the intent openScene started, so the activity is built with
        // the same extras the scene sent.
        val activity = Robolectric.buildActivity(ScenesActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

        // single() fails if there is no clean page or more than one.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<JunkCleanFragment>().single()
        // 1024 plus 1024 gives 2048; each item's end and its file's size agree, so the total is
        // the same by either measure.
        assertEquals(2048L, page.sceneViewModel.total)
        assertEquals("2.0", page.requireView().findViewById<TextView>(R.id.size_text)!!.text.toString())
        // 2048 bytes shown as 2048 / 1024 = 2.0, with one decimal and the unit KB.
        assertEquals("KB", page.requireView().findViewById<TextView>(R.id.unit_text)!!.text.toString())
    }
}
