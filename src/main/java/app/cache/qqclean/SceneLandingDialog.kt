/*
 * Sets up a scene landing screen by overriding the hooks of ScenesLandingBase. Three hooks check
 * ScenesManager.instance.isEnterpriseOrTrial() and use it to pick which fragments appear and how
 * scene ids are refreshed. Each fragment goes into the caller's container through
 * FragmentNavigator, using container.id and an empty tag. createSceneInfo builds the SceneItem
 * with id 12, which getBlockedSceneIds also adds to the blocked list.
 */
package app.cache.qqclean

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.model2.ActionConsumer
import app.scenes.main.AppResourceIds
import scenes.landing.ScenesLandingBase
import app.config.model.IntPair
import app.config.model.Node
import app.config.model.SceneItem
import app.landing.header.LandingHeaderReportFragment
import app.landing.news.LandingNewsFragment
import app.networktest.viewmodel.NetworkTestFragment
import app.process.util.FragmentNavigator
import app.lottie.text.StringBuilderHelper as TextSpanHelper
import app.support.text.codec.impl.StringDecoder
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.random.Random
import lib.codec.TextCodec

class SceneLandingDialog : ScenesLandingBase() {
    override fun createTheme(): Node {
        return Node(
            "",
            StringDecoder.decode(byteArrayOf(), 205),
            IntPair(0, 33),
            IntPair(33, 52),
            IntPair(52, 69)
        )
    }

    override fun getWarningIconRes(): Int {
        return AppResourceIds.ic_velocity_function
    }

    /**
     * In enterprise or trial mode this shows LandingNewsFragment, and otherwise
     * LandingHeaderReportFragment; showLandingPage uses the header fragment in the opposite case.
     */
    override fun showLandingFragment(activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle) {
        if (ScenesManager.instance.isEnterpriseOrTrial()) {
            FragmentNavigator.showFragment(activity.supportFragmentManager, LandingNewsFragment(), container.id, "")
        } else {
            FragmentNavigator
                .showFragment(activity.supportFragmentManager, LandingHeaderReportFragment(), container.id, "")
        }
    }

    override fun getBlockedSceneIds(): MutableList<Int> {
        val list = super.getBlockedSceneIds()
        // This adds the same id 12 that createSceneInfo assigns, on top of whatever the base class
        // returns, and addAll does not remove duplicates.
        list.addAll(mutableListOf(12))
        return list
    }

    override fun refreshSceneIds(): List<Int> {
        return if (ScenesManager.instance.isEnterpriseOrTrial()) {
            // Picks at most one random available id, and returns an empty list when no ids are
            // available.
            getAvailableSceneIds().shuffled().take(1)
        } else {
            super.refreshSceneIds()
        }
    }

    override fun showLandingPage(activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle) {
        if (ScenesManager.instance.isEnterpriseOrTrial()) {
            FragmentNavigator
                .showFragment(activity.supportFragmentManager, LandingHeaderReportFragment(), container.id, "")
        } else {
            // Outside enterprise or trial mode the base class decides what the page shows.
            super.showLandingPage(activity, container, style)
        }
    }

    /**
     * The callback is attached to the fragment before it is shown; this method returns at once and
     * the result arrives later through resultCallback.
     */
    override fun showPermissionDialog(context: FragmentActivity, container: ViewGroup, callback: ActionConsumer<Boolean>) {
        FragmentNavigator
            .showFragment(context.supportFragmentManager, NetworkTestFragment().apply { resultCallback = callback }, container.id, "")
    }

    override fun createSceneInfo(): SceneItem {
        val title = TextCodec.decode(byteArrayOf(), 208)
        val subtitle = TextCodec.decode(byteArrayOf(), 230)
        val description = TextCodec.decode(byteArrayOf(), 219)
        val buttonText = TextCodec.decode(byteArrayOf(), 129)
        val extraText = TextCodec.decode(byteArrayOf(), 0)
        val detailText = TextCodec.decode(byteArrayOf(), 23)
        val builder = StringBuilder()
            .append(TextCodec.decode(byteArrayOf(), 227))
            .append((10..20).random(Random))
        val countText = TextSpanHelper.appendDecoded(byteArrayOf(), 74, builder)
        val tipText = TextCodec.decode(byteArrayOf(), 176)
        val content = TextCodec.decode(byteArrayOf(), 23)
        val keyword = TextCodec.decode(byteArrayOf(), 106)
        // An empty decoded value maps to 0, which turns off the highlight step below; a non-empty
        // value that Color.parseColor cannot parse makes it throw.
        val highlightColor = TextCodec.decode(byteArrayOf(), 196).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
        val spannable = SpannableString(content)
        // Enlarge, color and bold the keyword inside the content text
        if (highlightColor != 0) {
            // indexOf finds only the first occurrence, and -1 skips all styling.
            val start = content.indexOf(keyword)
            if (start >= 0) {
                // For example, start 5 with a four-character keyword gives end 9, so the spans
                // cover indices 5 through 8.
                val end = keyword.length + start
                // The true flag makes the size 30 dp rather than 30 pixels.
                spannable.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                TextSpanHelper.setColorSpan(highlightColor, spannable, start, keyword.length + start, 33)
                TextSpanHelper.setStyleSpan(1, spannable, start, keyword.length + start, 33)
            }
        }
        // The styled spannable is passed as summary, while the plain content string itself is not
        // passed.
        return SceneItem(
            12,
            title,
            subtitle,
            description,
            buttonText,
            extraText,
            detailText,
            countText,
            tipText,
            summary = spannable,
        )
    }
}
