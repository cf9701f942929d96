/*
 * Opens DeepLinkRouter with VIEW intents and checks whether it finishes. open builds the activity
 * with the parsed uri and runs setup. A path registered in PathRegistry makes the activity hand
 * the link off and close. A link with no path also closes, while an unknown path leaves the
 * activity open.
 */
package news

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.news.app.kits.route.PathRegistry
import core.app.base.common.kit.config.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import z.api.z.DeepLinkRouter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkRouterTest {

    private fun open(uri: String) = Robolectric.buildActivity(
        DeepLinkRouter::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    ).setup().get()

    @Test
    fun registeredPathIsHandedToTheRouterAndTheLinkCloses() {
        // ARouter is initialised and the route added before the link opens, because the link is
        // handled within setup().
        ARouter.init(RuntimeEnvironment.getApplication())
        PathRegistry.instance.addRoute("/wifi", "/wifi/fragment/wifi_list")

        val activity = open("blue47wifi://open/wifi/list")

        assertTrue(activity.isFinishing)
        // After a routed link, the ad config must hold exactly one value, true.
        assertEquals(listOf(true), AdConfig.instance!!.values.toList())
    }

    @Test
    fun linkWithoutPathClosesAndUnknownPathIsLeftOpen() {
        assertTrue(open("blue47wifi://open").isFinishing)
        assertFalse(open("blue47wifi://open/nothing/here").isFinishing)
    }
}
