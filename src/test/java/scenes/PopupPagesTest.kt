package scenes

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.exitprompt.ExitViewModel
import app.news.popup.WifiDisconnectNotice
import app.popup.flow.factory.FlowConfig
import app.scene.listener.ScenePreviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopupPagesTest {

    @Test
    fun theWifiOffCardsPageShowsTheCardAndReportsItsResultAfterTheDelay() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = WifiDisconnectNotice()
        val exit = ViewModelProvider(activity)[ExitViewModel::class.java]
        exit.settings = card
        exit.info = FlowConfig(0, false)
        var reported: Boolean? = null
        val page = card.createFragment { _, result -> reported = result }
        assertTrue(page is ScenePreviewFragment)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.view!!.isShown)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(exit.info.pollInterval - 1L))
        assertNull(reported)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // the card passes on the page's result (the card's own, true by default)
        assertEquals(true, reported)
    }
}
