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
        WifiApFragment().apply {
            this.resultCallback = resultCallback
        }.run {
            FragmentNavigator.instance.showFragment(
                activity.supportFragmentManager,
                this,
                container.id,
                ""
            )
        }
    }

    override fun createSceneInfo(): SceneItem {
        return SceneItem(
            id = 15,
            name = StringDecoder.decode(byteArrayOf(), 202),
            iconName = Base64Decoder.decodeObfuscated(byteArrayOf(), 163),
            sceneIntro = StringDecoder.decode(byteArrayOf(), 232),
            buttonText = "",
            title =
                StringDecoder.decode(byteArrayOf(), 134),
            shortName =
                StringDecoder.decode(byteArrayOf(), 6),
            description = "",
            icon = StringDecoder.decode(byteArrayOf(), 66),
            sceneDesc = StringDecoder.decode(byteArrayOf(), 236),
            categoryTab = SceneCategory.WIFI,
        )
    }

    override fun getBlockedSceneIds(): MutableList<Int> {
        return super.getBlockedSceneIds().apply {
            addAll(listOf(15))
        }
    }

    override fun showLandingFragment(
        activity: FragmentActivity,
        container: ViewGroup,
        style: ScenesLandingStyle
    ) {
        FragmentNavigator.instance.showFragment(
            activity.supportFragmentManager,
            ApHeaderFragment(),
            container.id,
            ""
        )
    }

    override fun shouldSkipLanding(): Boolean = true
}
