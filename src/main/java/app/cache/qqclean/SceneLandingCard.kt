/*
 * Provides the settings for one landing scene on top of ScenesLandingBase: a theme node, a scene
 * descriptor, a warning icon, and the two fragments it shows. createSceneInfo decodes each text
 * field and builds a styled summary that highlights a keyword inside the content. It packs
 * everything into a SceneItem with id 14 in the WIFI category. getBlockedSceneIds adds that same
 * id to the base list. Both fragment methods place their fragment into the container whose id is
 * parent.id.
 */
package app.cache.qqclean

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.model2.ActionConsumer
import app.process.util.FragmentNavigator
import app.main.scenes.AppResourceIds
import scenes.landing.ScenesLandingBase
import app.config.model.IntPair
import app.config.model.Node
import app.config.model.SceneItem
import app.networkcheck.header.NetworkCheckFragment
import app.networkcheck.header.NetworkCheckHeaderFragment
import app.lottie.text.StringBuilderHelper
import app.lottie.codec.Base64Decoder
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import shared.codec.StringDecoder

class SceneLandingCard : ScenesLandingBase() {
    override fun createTheme(): Node {
        return Node(
            "",
            Base64Decoder.decode(byteArrayOf(), 136),
            IntPair(0, 23),
            IntPair(23, 116),
            null
        )
    }

    override fun showPermissionDialog(
        act: FragmentActivity,
        parent: ViewGroup,
        networkCallback: ActionConsumer<Boolean>
    ) {
        // The callback goes to NetworkCheckFragment, so that fragment reports the Boolean result.
        NetworkCheckFragment.newInstance(networkCallback)
            .also {
                FragmentNavigator
                    .showFragment(act.supportFragmentManager, it, parent.id, "")
            }
    }

    override fun getWarningIconRes(): Int {
        return AppResourceIds.ic_prevent_function
    }

    override fun showLandingFragment(
        act: FragmentActivity,
        parent: ViewGroup,
        style: ScenesLandingStyle
    ) {
        // A new header fragment is built on every call.
        FragmentNavigator.showFragment(
            act.supportFragmentManager,
            NetworkCheckHeaderFragment(),
            parent.id, ""
        )
    }


    override fun createSceneInfo(): SceneItem {
        // This id must match the value that getBlockedSceneIds adds.
        val id: Int = 14
        val title: String = Base64Decoder.decode(byteArrayOf(), 143)
        val content: String = StringDecoder.decode(byteArrayOf(), 32)
        val keywords = Base64Decoder.decode(byteArrayOf(), 179)
        // An empty decoded string maps to 0, which turns off the highlighting below.
        // Color.parseColor throws IllegalArgumentException on text it cannot parse. A parsed
        // colour whose int value is 0 also skips the highlighting.
        val keywordsColor =
            Base64Decoder.decode(byteArrayOf(), 62).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
        // Emphasise the first occurrence of the keywords in the content
        val descSpanString = SpannableString(content).apply {
            if (keywordsColor != 0) {
                // Only the first match is styled. If indexOf returns -1, no spans are added. Empty
                // keywords give 0, so the spans have zero length.
                val s = content.indexOf(keywords)
                if (s >= 0) {
                    // Passing true makes 30 a size in density-independent pixels.
                    setSpan(
                        AbsoluteSizeSpan(30, true),
                        s,
                        s + keywords.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    StringBuilderHelper.setColorSpan(
                        keywordsColor,
                        this, s, s + keywords.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    StringBuilderHelper.setStyleSpan(
                        1,
                        this, s, s + keywords.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        // The arguments are matched by position to the SceneItem constructor, so their order
        // matters.
        return SceneItem(
            id,
            title,
            StringDecoder.decode(byteArrayOf(), 49),
            Base64Decoder.decode(byteArrayOf(), 56),
            Base64Decoder.decode(byteArrayOf(), 225),
            Base64Decoder.decode(byteArrayOf(), 55),
            Base64Decoder.decode(byteArrayOf(), 83),
            StringDecoder.decode(byteArrayOf(), 211),
            StringDecoder.decode(byteArrayOf(), 162),
            category = SceneCategory.WIFI,
            summary = descSpanString
        )
    }

    override fun getBlockedSceneIds(): MutableList<Int> {
        return super.getBlockedSceneIds()
            .apply {
                // MutableList.addAll does not remove duplicates, so 14 appears twice if the base
                // list already holds it.
                addAll(arrayOf(14).toList())
            }
    }
}
