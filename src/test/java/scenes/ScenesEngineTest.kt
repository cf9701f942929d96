/*
 * Tests the scene engine end to end. ScenesManager turns a registered scene id into a
 * ScenesActivity launch that carries a ConfigPayload. ScenesViewModel turns that payload into a
 * task list, steps through it on the main looper and reports whether an ad is ready. Other tests
 * cover an unregistered id, the landing header chosen when no scenes are registered, and the
 * residue card's fallback subtitle. ScenesManager is one shared instance, so the landing test
 * empties its private scenes map by reflection and restores it in finally.
 */
package scenes

import android.app.Application
import android.os.Environment
import android.os.Looper
import app.base.di.AppComponentHolder
import app.battery.store.BatteryStore
import app.cache.qqclean.CameraCheckScene
import app.cache.qqclean.PhoneSpeedScenes
import app.cache.qqclean.UninstallCleanScenes
import app.cache.qqclean.AntivirusScene
import app.cache.qqclean.DefaultSceneLanding
import app.config.model.ConfigPayload
import app.model2.TripleConsumer
import app.scenes.ScenesActivity
import app.scenes.landing.news.NewsLandingFragment
import app.scenes.ui.anim.ScenesViewModel
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScenesEngineTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun aSceneCardOpensTheScenePageWhichRunsTheCardsTasksInTurn() {
        AppComponentHolder.init(app)
        // Registers a storage of 100 blocks with 25 free and 25 available, so the storage figures
        // the cards read are defined.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 25, 25)
        val manager = ScenesManager.instance
        listOf(CameraCheckScene(), PhoneSpeedScenes(), AntivirusScene(), DefaultSceneLanding()).forEach { manager.addScene(it) }

        // openScene returns true and the launch is already recorded, so nextStartedActivity holds
        // its intent.
        assertTrue(manager.openScene(app, 6))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ScenesActivity::class.java.name, intent.component!!.className)
        val config = intent.getParcelableExtra<ConfigPayload>("scenes_config")!!
        assertEquals(6, config.type)
        // the other registered cards are recommended under the result, never the scene itself nor a blocked one (17)
        assertTrue(config.items!!.containsAll(listOf(1, 23)) && 6 !in config.items!! && 17 !in config.items!!)

        // A fresh view model is given the same payload the activity would receive.
        val model = ScenesViewModel()
        model.applyConfig(config)
        val tasks = model.taskStateLiveData.value!!
        assertEquals(3, tasks.items!!.size)
        val steps = mutableListOf<Pair<Int, Int>>()
        // Each step reports (total, index); the third value is ignored.
        model.runTask(tasks, TripleConsumer { total, index, _ -> steps.add(total to index) })
        // After 1.5 s, two of the three steps have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(listOf(3 to 0, 3 to 1), steps)
        // the last step waits up to 8 s more for the unlock ad; no ad fills here
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertEquals(listOf(3 to 0, 3 to 1, 3 to 2), steps)
        // Every task item's count ends at 3, the number of tasks.
        assertTrue(tasks.items!!.all { it.count == 3 })
        // false means the page stopped waiting for the unlock ad.
        assertEquals(false, model.adLoadedLiveData.value)
    }

    @Test
    fun aSceneNobodyRegisteredOpensNothing() {
        assertFalse(ScenesManager.instance.openScene(app, 99))
        assertNull(shadowOf(app).nextStartedActivity)

        // a page started for it does not wait for an ad
        val model = ScenesViewModel()
        // For id 99 with an empty payload, no task state is built and the ad flag is set to true
        // at once, so nothing holds the page.
        model.applyConfig(ConfigPayload(99, null, null, null, null))
        assertNull(model.taskStateLiveData.value)
        assertEquals(true, model.adLoadedLiveData.value)
    }

    @Test
    fun beforeTheConsentAnAppWithNoSpeedOrCleanSceneGetsTheDefaultLandingHeader() {
        AppComponentHolder.init(app)
        BatteryStore.getInstance().writeSecondLong(0L)
        val scenes = ScenesManager::class.java.getDeclaredField("scenes").apply { isAccessible = true }
            .get(ScenesManager.instance) as MutableMap<*, *>
        // The copy is taken before clearing so that finally can put every scene back for later
        // tests in the same process.
        val registered = LinkedHashMap(scenes)
        scenes.clear()
        try {
            // no consent yet (no news) and neither scene registered: nothing to pick from
            val page = NewsLandingFragment()
            // landingStyle is private, so it is read by reflection; it is already set right after
            // the fragment is constructed, before any view exists.
            val style = NewsLandingFragment::class.java.getDeclaredField("landingStyle").apply { isAccessible = true }
            assertEquals(ScenesLandingStyle.DEFAULT, style.get(page))
        } finally {
            @Suppress("UNCHECKED_CAST")
            (scenes as MutableMap<Any?, Any?>).putAll(registered)
        }
    }

    @Test
    fun theResidueCardShowsAMadeUpSizeOrCountWhenTheScanFindsNothing() {
        AppComponentHolder.init(app)
        val card = UninstallCleanScenes()
        val done = java.util.concurrent.CountDownLatch(1)
        card.onDataReady { done.countDown() }
        // Uses the same pump as the other tests: up to 50 rounds of 100 ms looper time and a 20 ms
        // sleep.
        repeat(50) {
            if (done.count > 0L) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
        assertEquals(0L, done.count)
        // no installed app left residue here: 10-15 MB or 400-700 files stand in
        val text = card.getSceneItem().subtitle.toString()
        // The pattern accepts a size from 10 to 15 M, with optional decimals, or a count from 400
        // to 700. The subtitle itself is passed as the failure message.
        assertTrue(text, Regex("""1[0-5](\.\d+)?\s*M|[4-6]\d\d|700""").containsMatchIn(text))
    }
}
