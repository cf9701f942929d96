package scenes

import android.app.Application
import app.base.di.AppComponentHolder
import app.cache.qqclean.LoginSceneCard
import app.cache.qqclean.WechatSpeedScene
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FolderGrantTest {

    @Test
    fun aCardNeedingTheFolderGrantOpensNothingWhileThereIsNone() {
        val app: Application = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
        ScenesManager.instance.addScene(WechatSpeedScene())

        // Android 11+ without a kept folder grant: the grant page's route is hidden, so nothing opens
        assertTrue(ScenesManager.instance.openScene(app, 3))
        assertNull(shadowOf(app).nextStartedActivity)

        // the chat-login card asks for the grant once and opens nothing after the request
        ScenesManager.instance.addScene(LoginSceneCard())
        assertTrue(ScenesManager.instance.openScene(app, 18))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
