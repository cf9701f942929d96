/*
 * Sets up the cooling landing scene. It provides a theme Node with two adjoining int ranges and
 * shows a CoolDownFragment in place of a permission dialog. It also builds a SceneItem with id 2
 * whose summary has part of its text highlighted. The caller's resultCallback is handed to the
 * fragment as its loadingCallback, so the outcome comes back through the fragment rather than from
 * this method. The scene adds ids 2 and 13 to the blocked list the base returns.
 */
package app.cache.qqclean

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.process.util.FragmentNavigator
import app.model2.ActionConsumer
import com.app.scenes.AppResourceIds
import scenes.landing.ScenesLandingBase
import app.config.model.IntPair
import app.config.model.Node
import app.config.model.SceneItem
import app.cooldown.viewmodel.CoolDownFragment
import app.lottie.codec.Base64Decoder
import app.lottie.text.StringBuilderHelper
import codec.strings.StringDecoder

class CoolingFunction : ScenesLandingBase() {
    override fun getWarningIconRes(): Int = AppResourceIds.ic_cooling_function

    /**
     * The second range ends at 66, exactly where the third begins, so the two cover 0 to 92
     * without a gap or overlap; first is null.
     */
    override fun createTheme(): Node {
        return Node(
            id = "",
            path = StringDecoder.decode(byteArrayOf(), 27),
            first = null,
            second = IntPair(0, 66),
            third = IntPair(66, 92),
        )
    }

    override fun showPermissionDialog(
        activity: FragmentActivity,
        container: ViewGroup,
        resultCallback: ActionConsumer<Boolean>
    ) {
        // A new fragment is created on every call and placed into the passed container by its view
        // id, with an empty tag.
        CoolDownFragment().apply {
            loadingCallback = resultCallback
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
        val content = StringDecoder.decode(byteArrayOf(), 86)
        val highlight = StringDecoder.decode(byteArrayOf(), 144)
        // An empty color string maps to 0, which turns the highlight off. A non-empty string goes
        // to Color.parseColor, which throws IllegalArgumentException for an unknown color. A fully
        // transparent value such as #00000000 also parses to 0 and likewise skips the highlight.
        val highlightColor = Base64Decoder.decodeObfuscated(byteArrayOf(), 10).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
        val sceneDesc = SpannableString(content)
        // Enlarge, color and style the first occurrence of the highlighted text
        if (highlightColor != 0) {
            // If the highlight text is absent, indexOf gives -1 and the summary stays plain. For
            // example, content "abcXYZ" with highlight "XYZ" gives start 3 and end 6.
            val start = content.indexOf(highlight)
            if (start >= 0) {
                // AbsoluteSizeSpan(30, true) sets the size in density-independent pixels. Flag 33
                // is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
                // take on the style.
                sceneDesc.setSpan(AbsoluteSizeSpan(30, true), start, start + highlight.length, 33)
                StringBuilderHelper.setForegroundColor(highlightColor, sceneDesc, start, start + highlight.length, 33)
                StringBuilderHelper.applyStyle(1, sceneDesc, start, start + highlight.length, 33)
            }
        }
        return SceneItem(
            2,
            StringDecoder.decode(byteArrayOf(), 52),
            Base64Decoder.decodeObfuscated(byteArrayOf(), 217),
            StringDecoder.decode(byteArrayOf(), 120),
            Base64Decoder.decodeObfuscated(byteArrayOf(), 47),
            StringDecoder.decode(byteArrayOf(), 111),
            StringDecoder.decode(byteArrayOf(), 41),
            Base64Decoder.decodeObfuscated(byteArrayOf(), 76),
            Base64Decoder.decodeObfuscated(byteArrayOf(), 86),
            summary = sceneDesc,
        )
    }

    /**
     * Mutates and returns whatever list the base returns. addAll keeps duplicates, so an id the
     * base already lists ends up twice.
     */
    override fun getBlockedSceneIds(): MutableList<Int> {
        return super.getBlockedSceneIds().apply {
            addAll(
                listOf(
                    2,
                    13
                )
            )
        }
    }
}
