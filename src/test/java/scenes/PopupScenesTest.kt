/*
 * Runs the popup scene fragment through its card-then-guide sequence. The card is stored in
 * SceneCacheManager under a key, and the FlowConfig passed as the fragment's parcelable argument
 * names the same key, so the popup finds its card by that lookup. After each step the main looper
 * is idled, so the child fragment in ad_container has been swapped before the container is read.
 */
package scenes

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.feature.scene.notify.core.cache.SceneCacheManager
import app.feature.scene.notify.core.scenes.guide.GuideFragment
import app.news.popup.WifiDisconnectNotice
import app.popup.flow.factory.FlowConfig
import app.scene.listener.ScenePreviewFragment
import com.tz.gg.zz.popup.ui.PopupScenesFragment
import com.vellafen.vest.blue47wifi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopupScenesTest {

    @Test
    fun theScenePopupShowsItsCardThenItsGuideAndFinishesAfterTheGuide() {
        SceneCacheManager.getInstance().put("wifi-off", WifiDisconnectNotice())
        val scene = FlowConfig(0, false)
        scene.key = "wifi-off"
        // With showButtons on, the skip button is expected while the card is up and the close
        // button once the guide is.
        scene.showButtons = true
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = PopupScenesFragment()
        page.arguments = Bundle().apply { putParcelable(PopupScenesFragment.argKey, scene) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // the card's own page is shown in the popup's layer, with the skip button
        val card = page.childFragmentManager.findFragmentById(R.id.ad_container)
        assertTrue(card is ScenePreviewFragment)
        assertTrue(card!!.requireView().isShown)
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.skip_button)!!.visibility)

        // the card's button reports its result: the popup goes on to its guide, now with the close button
        card.requireView().findViewById<View>(R.id.action_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val guide = page.childFragmentManager.findFragmentById(R.id.ad_container)
        assertTrue(guide is GuideFragment)
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.close_button)!!.visibility)
        // The popup stays open while the guide shows; only the tap on the guide finishes it.
        assertFalse(activity.isFinishing)

        // no ad, tip or second ad is set: a tap on the guide ends the popup
        guide!!.requireView().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The popup ends by finishing its host activity, which is why the activity's isFinishing
        // is checked.
        assertTrue(activity.isFinishing)
    }
}
