/*
 * Describes one Wi-Fi category scene for ScenesLandingBase through its overrides: the scene item
 * and theme node, a permission step that opens SignalBoostFragment in a given container, an
 * extended list of blocked scene ids, and a warning icon resource.
 */
package app.cache.qqclean

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.model2.ActionConsumer
import app.process.util.FragmentNavigator
import app.scenes.feature.R
import scenes.landing.ScenesLandingBase
import app.config.model.IntPair
import app.config.model.Node
import app.config.model.SceneItem
import app.ui.scenes.signalboost.SignalBoostFragment
import app.lottie.codec.Base64Decoder
import com.vellafen.sceneslib.entity.SceneCategory
import runtime.text.StringDecoder

class SignalEnhancementCard : ScenesLandingBase() {
    /**
     * Each call decodes its texts again and returns a new SceneItem, with nine positional values
     * followed by the named category and summary.
     */
    override fun createSceneInfo(): SceneItem {
        return SceneItem(
            9,
            Base64Decoder.decodeBase64(byteArrayOf(), 23),
            StringDecoder.decodeBytes(byteArrayOf(), 44),
            StringDecoder.decodeBytes(byteArrayOf(), 29),
            StringDecoder.decodeBytes(byteArrayOf(), 194),
            StringDecoder.decodeBytes(byteArrayOf(), 128),
            Base64Decoder.decodeBase64(byteArrayOf(), 239),
            StringDecoder.decodeBytes(byteArrayOf(), 1),
            Base64Decoder.decodeBase64(byteArrayOf(), 163),
            category = SceneCategory.WIFI,
            summary = Base64Decoder.decodeBase64(byteArrayOf(), 4),
        )
    }

    /**
     * Returns a new Node on every call; the empty first string and the two null slots are passed
     * through unchanged.
     */
    override fun createTheme(): Node {
        return Node(
            "",
            StringDecoder.decodeBytes(byteArrayOf(), 45),
            null,
            IntPair(0, 27),
            null
        )
    }

    override fun showPermissionDialog(
        hostFragmentActivity: FragmentActivity,
        animationContainer: ViewGroup,
        onSubmitted: ActionConsumer<Boolean>,
    ) {
        // Shows the boost page inside the given container; the result is reported through onSubmitted
        FragmentNavigator.showFragment(
            hostFragmentActivity.supportFragmentManager,
            SignalBoostFragment().apply {
                // The caller's consumer is handed to the fragment before it is shown, so the boost
                // result reaches onSubmitted directly.
                onBoostChanged = onSubmitted
            },
            animationContainer.id,
            ""
        )
    }

    override fun getBlockedSceneIds(): MutableList<Int> {
        // Scene 4 is blocked in addition to the ones blocked by the base class
        return super.getBlockedSceneIds().apply {
            // Because this is a list, a base list that already holds 4 ends up containing it
            // twice.
            addAll(listOf(4))
        }
    }

    override fun getWarningIconRes() = R.drawable.ic_signalenhancement_function
}
