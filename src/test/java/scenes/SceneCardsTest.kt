package scenes

import android.app.Application
import android.os.Looper
import app.base.di.AppComponentHolder
import app.cache.qqclean.ExtraScene
import app.cache.qqclean.GarbageCleaningLanding
import app.cache.qqclean.QqSpeedScenes
import app.cache.qqclean.WechatSpeedScene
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

    @Test
    fun aWeChatCardWithNoJunkToCleanIsLeftOutOfTheJunkCleanRecommendations() {
        AppComponentHolder.init(app)
        val wechat = WechatSpeedScene()
        val junk = GarbageCleaningLanding()
        listOf(wechat, QqSpeedScenes(), junk, ExtraScene()).forEach { ScenesManager.instance.addScene(it) }

        val done = CountDownLatch(1)
        wechat.onDataReady { done.countDown() }
        repeat(50) {
            if (done.count > 0L) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
        assertEquals(0L, done.count)
        // nothing found (and no WeChat here): the card marks itself done
        assertTrue(wechat.selected)

        val ids = junk.getAvailableSceneIds()
        assertTrue(ids.contains(7))
        assertFalse(ids.contains(3))
        // the junk card never recommends itself nor the extra card (29)
        assertFalse(ids.contains(10))
        assertFalse(ids.contains(29))
    }
}
