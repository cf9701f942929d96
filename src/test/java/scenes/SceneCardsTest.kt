/*
 * Checks how the speed-up scene cards load their data and how each card's result changes the ids
 * that ExtraScene recommends. await hands a completion callback to a card's asynchronous load and
 * pumps the main looper until it fires. The second test uses the same pump while waiting for the
 * card's selected flag. The cards in each test are added to the shared ScenesManager before any of
 * them loads.
 */
package scenes

import android.app.Application
import android.os.Looper
import app.base.di.AppComponentHolder
import app.cache.qqclean.ExtraScene
import app.cache.qqclean.QqSpeedScenes
import app.cache.qqclean.WechatSpeedScene
import app.scenes2.SceneCacheCleaner
import app.storage.KvStore
import com.tencent.mmkv.MMKV
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SceneCardsTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Each round advances the looper 100 ms and sleeps 20 ms of real time, so background work can
     * post back. The wait is capped at 50 rounds, and the final assertion fails if the callback
     * never ran.
     */
    private fun await(load: (() -> Unit) -> Unit) {
        val done = CountDownLatch(1)
        load { done.countDown() }
        repeat(50) {
            if (done.count > 0L) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
        assertEquals(0L, done.count)
    }

    @Test
    fun aSpeedUpCardWithNoJunkToCleanLeavesTheOtherCardsRecommendations() {
        AppComponentHolder.init(app)
        val wechat = WechatSpeedScene()
        val qq = QqSpeedScenes()
        val extra = ExtraScene()
        listOf(wechat, qq, extra).forEach { ScenesManager.instance.addScene(it) }
        // Before any card loads, ids 3 and 7 are both offered.
        assertTrue(extra.getAvailableSceneIds().containsAll(listOf(3, 7)))

        // nothing found (and no WeChat here): the card marks itself done
        await { wechat.onDataReady(it) }
        // selected turns true once the card has found nothing to clean.
        assertTrue(wechat.selected)
        // After the wechat card is done, 3 leaves the recommended ids while 7 stays, so only the
        // finished card's id is removed.
        val ids = extra.getAvailableSceneIds()
        assertTrue(ids.contains(7))
        assertFalse(ids.contains(3))
        // a card never recommends itself
        assertFalse(ids.contains(29))

        // no QQ here either
        await { qq.onDataReady(it) }
        // Once the qq card is done too, 7 leaves as well.
        assertFalse(extra.getAvailableSceneIds().contains(7))
    }

    @Test
    fun cardsLoadedMoreThanFourHoursAgoAreLoadedAgainWhileTheNetworkIsUp() {
        AppComponentHolder.init(app)
        MMKV.initialize(app)
        val qq = QqSpeedScenes()
        ScenesManager.instance.addScene(qq)
        // the time the cards were last loaded, kept under its (hidden, so empty) key
        KvStore.instance.mmkv.encode("", System.currentTimeMillis() - 5 * 60 * 60 * 1000L)
        // Passing true says the network is up. With the stored time five hours old, past the
        // four-hour limit, releaseIfStale starts a fresh load.
        SceneCacheCleaner.getInstance().releaseIfStale(true)
        // The reload runs asynchronously, so the looper is pumped until selected flips, for at
        // most 50 rounds.
        repeat(50) {
            if (!qq.selected) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
        // loaded again: no QQ here, so the card marks itself done
        assertTrue(qq.selected)
    }
}
