/*
 * Sets up a landing scene in the WIFI category with id 15. Its theme uses the ranges 0–68 and
 * 68–114. A WifiApFragment is shown as the permission step and reports back through the caller's
 * resultCallback. The landing view is an ApHeaderFragment, and the given style is ignored. The
 * scene appends its own id 15 to the blocked list and always tells the base to skip landing.
 */
package app.cache.qqclean

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.process.util.FragmentNavigator
import app.model2.ActionConsumer
import com.app.scenes.AppResourceIds
import scenes.landing.ScenesLandingBase
import app.config.model.IntPair
import app.config.model.Node
import app.config.model.SceneItem
import app.scenes.wifiap.ui.ApHeaderFragment
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment
import app.lottie.codec.Base64Decoder
import codec.strings.StringDecoder

class WifiApFunction : ScenesLandingBase() {
    override fun getWarningIconRes(): Int {
        return AppResourceIds.ic_hotspot_function
    }
    override fun createTheme(): Node {
        return Node(
            id = "",
            path = StringDecoder.decode(byteArrayOf(), 185),
            first = null,
            second = IntPair(0, 68),
            third = IntPair(68, 114),
        )
    }

    override fun showPermissionDialog(
        activity: FragmentActivity,
        container: ViewGroup,
        resultCallback: ActionConsumer<Boolean>
    ) {
        // Inside apply, the parameter of the same name shadows the property. The this qualifier
        // makes the line assign the fragment's property from the parameter, not the parameter to
        // itself.
        WifiApFragment().apply {
            this.resultCallback = resultCallback
        }.run {
            FragmentNavigator.showFragment(
                activity.supportFragmentManager,
                this,
                container.id,
                ""
            )
        }
    }

    override fun createSceneInfo(): SceneItem {
        // The fifth and eighth positional fields are passed as empty strings, and the category is
        // set by name to WIFI.
        return SceneItem(
            15,
            StringDecoder.decode(byteArrayOf(), 202),
            Base64Decoder.decodeObfuscated(byteArrayOf(), 163),
            StringDecoder.decode(byteArrayOf(), 232),
            "",
            StringDecoder.decode(byteArrayOf(), 134),
            StringDecoder.decode(byteArrayOf(), 6),
            "",
            StringDecoder.decode(byteArrayOf(), 66),
            summary = StringDecoder.decode(byteArrayOf(), 236),
            category = SceneCategory.WIFI,
        )
    }

    /**
     * Appends to the list the base returns, so if the base already holds 15 the list will contain
     * it twice.
     */
    override fun getBlockedSceneIds(): MutableList<Int> {
        return super.getBlockedSceneIds().apply {
            addAll(listOf(15))
        }
    }

    /**
     * The style argument is unused. Each call adds a fresh ApHeaderFragment to the container by
     * its id, with an empty tag.
     */
    override fun showLandingFragment(
        activity: FragmentActivity,
        container: ViewGroup,
        style: ScenesLandingStyle
    ) {
        FragmentNavigator.showFragment(
            activity.supportFragmentManager,
            ApHeaderFragment(),
            container.id,
            ""
        )
    }

    /**
     * Returns true unconditionally; what skipping means is decided in ScenesLandingBase.
     */
    override fun shouldSkipLanding(): Boolean = true
}
