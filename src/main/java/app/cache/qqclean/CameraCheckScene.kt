/*
 * Defines a landing scene by overriding ScenesLandingBase hooks: it supplies a theme, a warning
 * icon, a section of three timed tasks, and a scene item whose hint can carry one styled phrase.
 * The id 6 given to that scene item is also appended to the blocked-id list.
 */
package app.cache.qqclean

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.lottie.text.StringBuilderHelper
import app.lottie.codec.Base64Decoder
import app.feature.sceneslib.AppResourceIds
import app.config.model.IntPair
import app.config.model.SceneItem
import app.config.model.Section
import app.config.model.TaskEntry
import app.config.model.Node as Theme
import scenes.landing.ScenesLandingBase
import kotlinx.coroutines.delay
import support.strings.StringDecoder

class CameraCheckScene : ScenesLandingBase() {
    override fun createTheme(): Theme = Theme(
        "",
        Base64Decoder.decodeBase64(byteArrayOf(), 155),
        null,
        IntPair(0x00, 0x23),
        null
    )
    override fun getWarningIconRes(): Int = AppResourceIds.ic_camera_function
    override fun createExtraView(): Section? {
        // Each task waits 700 ms and then reports true. Run one after another, the three take
        // about 2.1 s and never fail.
        val frameGrabber = mutableListOf<TaskEntry>(TaskEntry(Base64Decoder.decodeBase64(byteArrayOf(), 79), {
            delay(700L)
            true
        }), TaskEntry(StringDecoder.decodeBytes(byteArrayOf(), 72), {
            delay(700L)
            true
        }), TaskEntry(Base64Decoder.decodeBase64(byteArrayOf(), 158), {
            delay(700L)
            true
        }))
        return Section(title = StringDecoder.decodeBytes(byteArrayOf(), 85), subtitle = "", items = frameGrabber)
    }

    override fun createSceneInfo(): SceneItem {
        val title = Base64Decoder.decodeBase64(byteArrayOf(), 62)
        val description = StringDecoder.decodeBytes(byteArrayOf(), 208)
        val iconRes = StringDecoder.decodeBytes(byteArrayOf(), 0)
        val buttonText = StringDecoder.decodeBytes(byteArrayOf(), 226)
        val legalUrl = StringDecoder.decodeBytes(byteArrayOf(), 93)
        val rankTag = StringDecoder.decodeBytes(byteArrayOf(), 114)
        val statusText = Base64Decoder.decodeBase64(byteArrayOf(), 84)
        val hint = StringDecoder.decodeBytes(byteArrayOf(), 94)
        val category = StringDecoder.decodeBytes(byteArrayOf(), 178)
        // An empty decoded color string yields 0, which skips all highlighting below. Any other
        // string goes to Color.parseColor, which throws IllegalArgumentException if it cannot
        // parse it.
        val color = StringDecoder.decodeBytes(byteArrayOf(), 11).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
        val span = SpannableString(hint)
        // Emphasize the first occurrence of the highlight text within the content.
        if (color != 0) {
            // The search is case-sensitive. If the phrase is absent, -1 leaves the hint unstyled.
            val ocrSpans = hint.indexOf(category, 0, false)
            if (ocrSpans >= 0) {
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and true makes the size 30 dp. All
                // three spans share one range; for example, a phrase of length 3 at index 4 covers
                // 4 to 7.
                span.setSpan(AbsoluteSizeSpan(30, true), ocrSpans, ocrSpans + category.length, 33)
                StringBuilderHelper.applyColorSpan(color, span, ocrSpans, ocrSpans + category.length, 33)
                StringBuilderHelper.applyStyleSpan(1, span, ocrSpans, ocrSpans + category.length, 33)
            }
        }
        // The summary carries the styled span rather than the plain hint string.
        return SceneItem(6, title, description, iconRes, "", buttonText, legalUrl, rankTag, statusText, summary = span)
    }

    /**
     * Keeps the base list and appends 6, with no check for an id already present.
     */
    override fun getBlockedSceneIds(): MutableList<Int> = super.getBlockedSceneIds().also {
        it.addAll(arrayOf(6).asList())
    }

}
