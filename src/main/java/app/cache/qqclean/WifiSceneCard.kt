/*
 * Defines the WiFi security scene card: its scene item with a styled summary, a theme node, extra
 * blocked scene ids, a warning icon and a permission step. showPermissionDialog hands its callback
 * to a SecurityCheckFragment, which reports the Boolean result.
 */
package app.cache.qqclean

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.AppResourceIds
import app.config.model.IntPair
import app.config.model.Node
import app.config.model.SceneItem
import app.lottie.codec.Base64Decoder
import app.model2.ActionConsumer
import app.process.util.FragmentNavigator
import app.scenes.securitycheck.viewmodel.SecurityCheckFragment
import codec.strings.StringDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import scenes.landing.ScenesLandingBase

/**
 * WiFi安全检测场景卡片
 */
class WifiSceneCard : ScenesLandingBase() {

    override fun createSceneInfo(): SceneItem {
        return SceneItem(
            11,
            Base64Decoder.decodeBase64(byteArrayOf(), 69),
            StringDecoder.decode(byteArrayOf(), 69),
            StringDecoder.decode(byteArrayOf(), 77),
            "",
            StringDecoder.decode(byteArrayOf(), 126),
            StringDecoder.decode(byteArrayOf(), 72),
            StringDecoder.decode(byteArrayOf(), 249),
            Base64Decoder.decodeBase64(byteArrayOf(), 206),
            category = SceneCategory.WIFI,
            summary = SpannableString(StringDecoder.decode(byteArrayOf(), 191)).apply {
                // 放大、着色并加粗关键字
                val keyword = StringDecoder.decode(byteArrayOf(), 149)
                // An empty decoded colour becomes 0, which equals Color.TRANSPARENT, so the next
                // check skips all styling. A non-empty string that Color.parseColor cannot read
                // throws instead.
                val color = Base64Decoder.decodeBase64(byteArrayOf(), 71).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
                if (color == Color.TRANSPARENT) return@apply
                // Only the first occurrence of the keyword is styled. If the keyword is absent,
                // the summary stays plain text.
                val start = indexOf(keyword)
                if (start < 0) return@apply
                // Size 30 is in dp because the second argument is true. SPAN_EXCLUSIVE_EXCLUSIVE
                // leaves text inserted at either edge of the keyword unstyled.
                setSpan(AbsoluteSizeSpan(30, true), start, start + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(color), start, start + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), start, start + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            },
        )
    }

    /**
     * Adds this card's own id 11 and id 6 to the parent's list in place. Ids already in the list
     * are added again, not merged.
     */
    override fun getBlockedSceneIds(): MutableList<Int> {
        val super_blocked = super.getBlockedSceneIds()
        super_blocked.addAll(listOf(11, 6))
        return super_blocked
    }


    override fun getWarningIconRes(): Int {
        // 设置安全卫士图标
        return AppResourceIds.`ic__safe_function`
    }

    override fun createTheme(): Node {
        return Node(
            id = "",
            path = Base64Decoder.decodeBase64(byteArrayOf(), 6),
            first = null,
            second = IntPair(0, 0x1F),
            third = null,
        )
    }

    override fun showPermissionDialog(
        activity: FragmentActivity,
        rootContainer: ViewGroup,
        callback: ActionConsumer<Boolean>
    ) {
        // The callback becomes the fragment's loadingListener, so the outcome arrives through the
        // fragment while this method returns at once. The fragment goes into rootContainer's id
        // with an empty tag.
        FragmentNavigator.showFragment(activity.supportFragmentManager, SecurityCheckFragment().also {
            it.loadingListener = callback
        }, rootContainer.id, "")
    }
}
