/*
 * Configures the garbage-cleaning landing scene on top of ScenesLandingBase. Both landing display
 * hooks check ScenesManager's useAlternateLanding flag. When it is set, they place a specific
 * fragment into the caller's container through FragmentNavigator and return. When it is unset,
 * they defer to the base class. The same flag narrows refreshSceneIds to one randomly chosen
 * available id. The permission step shows JunkCleanFragment wired to the caller's listener, and
 * the scene adds its own ids to the base blocked list.
 */
package app.cache.qqclean

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.model2.ActionConsumer
import app.main.scenes.AppResourceIds
import scenes.landing.ScenesLandingBase
import app.config.model.IntPair
import app.config.model.Node
import app.config.model.SceneItem
import app.landing.header.LandingHeaderOneKeyCleanFragment
import app.lib.scenes.ui.landing.content.clean.OneKeyCleanContentFragment as OneKeyCleanFragment
import app.scenes.junk.JunkCleanFragment
import app.process.util.FragmentNavigator
import app.lottie.codec.Base64Decoder
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class GarbageCleaningLanding : ScenesLandingBase() {
    /**
     * The theme node has an empty first field, a string from o0oOo0O0 and no third value, followed
     * by the IntPairs (0, 65) and (65, 92).
     */
    public override fun createTheme(): Node {
        return Node(
            "",
            oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 21),
            null,
            IntPair(0, 65),
            IntPair(65, 92)
        )
    }

    override fun showPermissionDialog(
        activity: FragmentActivity,
        group: ViewGroup,
        visibilityListener: ActionConsumer<Boolean>
    ) {
        val companion = JunkCleanFragment.Companion
        val fragment = JunkCleanFragment()
        // The listener is assigned before showFragment, so the fragment already holds it when it
        // is placed into the container.
        fragment.visibilityListener = visibilityListener
        val navigator = FragmentNavigator
        val supportFragmentManager: FragmentManager = activity.getSupportFragmentManager()
        // group.id names the container that receives the fragment, and an empty tag is passed.
        navigator.showFragment(supportFragmentManager, fragment, group.id, "")
    }

    override fun showLandingFragment(
        activity: FragmentActivity,
        group: ViewGroup,
        style: ScenesLandingStyle
    ) {
        // With the flag set, LandingHeaderOneKeyCleanFragment takes the container, and the early
        // return keeps the base class from also showing its own fragment.
        if (ScenesManager.getInstance().useAlternateLanding()) {
            val navigator = FragmentNavigator
            val supportFragmentManager: FragmentManager = activity.getSupportFragmentManager()
            navigator.showFragment(
                supportFragmentManager,
                LandingHeaderOneKeyCleanFragment(),
                group.id,
                ""
            )
            return
        }
        super.showLandingFragment(activity, group, style)
    }

    override fun refreshSceneIds(): List<Int> {
        return if (ScenesManager.getInstance().useAlternateLanding()) {
            // Shuffling and then taking one picks a single random available id, so [3, 7, 9] might
            // yield [7]. An empty list yields an empty result.
            val list: List<Int> =
                getAvailableSceneIds().shuffled()
            list.take(1)
        } else {
            super.refreshSceneIds()
        }
    }

    override fun showLandingPage(
        activity: FragmentActivity,
        group: ViewGroup,
        style: ScenesLandingStyle
    ) {
        // With the flag set, OneKeyCleanFragment fills the container and the base landing page is
        // skipped.
        if (ScenesManager.getInstance().useAlternateLanding()) {
            val navigator = FragmentNavigator
            val supportFragmentManager: FragmentManager = activity.getSupportFragmentManager()
            navigator.showFragment(supportFragmentManager, OneKeyCleanFragment(), group.id, "")
            return
        }
        super.showLandingPage(activity, group, style)
    }

    override fun createSceneInfo(): SceneItem {
        // Scene id 10 is also the first id this class appends in getBlockedSceneIds.
        return SceneItem(
            10,
            oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 25),
            Base64Decoder.decodeBase64(byteArrayOf(), 98),
            oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 204),
            "",
            oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 88),
            Base64Decoder.decodeBase64(byteArrayOf(), 88),
            "",
            Base64Decoder.decodeBase64(byteArrayOf(), 213)
        )
    }

    override fun getBlockedSceneIds(): MutableList<Int> {
        // The list returned by the base is extended and returned. Ids 10, 1, 8 and 16 follow
        // whatever the base supplied, and duplicates are not filtered.
        val list = super.getBlockedSceneIds()
        list.addAll(
                arrayOf(
                    10,
                    1,
                    8,
                    16,
                ).asList()
        )
        return list
    }

    override fun shouldRequestPermission(): Boolean {
        return false
    }

    override fun getWarningIconRes(): Int =
            AppResourceIds.ic_garbagecleaning_function

}
