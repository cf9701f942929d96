/*
 * Builds a cleaner-category landing scene for ScenesLandingBase from decoded strings: a theme
 * node, a section of three timed tasks, and a scene item whose summary highlights one substring.
 * The same scene id, 23, appears in the item and in the blocked-id list.
 */
package app.cache.qqclean

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.config.AppResourceIds
import app.config.model.IntPair
import app.config.model.Node
import app.config.model.SceneItem
import app.config.model.Section
import app.config.model.TaskEntry
import app.lottie.codec.Base64Decoder
import app.lottie.text.StringBuilderHelper
import scenes.landing.ScenesLandingBase
import app.strings.StringDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import kotlinx.coroutines.delay

/**
 * Scene for the antivirus function.
 */
class AntivirusScene : ScenesLandingBase() {
    override fun getWarningIconRes(): Int = AppResourceIds.ic_antivirus_function

    override fun createTheme() =
        Node("", Base64Decoder.decode(byteArrayOf(), 41), first = null, second = IntPair(0, 63), third = IntPair(63, 93))

    override fun createExtraView(): Section {
        // All three tasks share this one lambda, which suspends for 700 ms and then returns true.
        val testAction = suspend {
            delay(700L)
            true
        }
        val curTasks = mutableListOf(
            TaskEntry(StringDecoder.decodeBytes(byteArrayOf(), 211), testAction),
            TaskEntry(Base64Decoder.decode(byteArrayOf(), 228), testAction),
            TaskEntry(Base64Decoder.decode(byteArrayOf(), 166), testAction)
        )
        return Section(Base64Decoder.decode(byteArrayOf(), 149), "", curTasks)
    }

    override fun createSceneInfo(): SceneItem {
        val title = StringDecoder.decodeBytes(byteArrayOf(), 248)
        val toolIconUrl = Base64Decoder.decode(byteArrayOf(), 177)
        val aa2 = StringDecoder.decodeBytes(byteArrayOf(), 168)
        val aa5 = StringDecoder.decodeBytes(byteArrayOf(), 102)
        val aa = StringDecoder.decodeBytes(byteArrayOf(), 78)
        val iconBase64 = Base64Decoder.decode(byteArrayOf(), 60)
        val aa3 = Base64Decoder.decode(byteArrayOf(), 137)
        val categorry = SceneCategory.CLEANER
        val desc = StringDecoder.decodeBytes(byteArrayOf(), 29)
        val selached = StringDecoder.decodeBytes(byteArrayOf(), 86)
        // An empty decoded colour yields 0, which skips all highlighting below; otherwise
        // Color.parseColor throws on a string it cannot parse.
        val color = Base64Decoder.decode(byteArrayOf(), 251).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
        val htmlItem = SpannableString(desc)
        // Enlarge, colour and embolden the highlighted part of the description
        if (color != 0) {
            // Only the first occurrence is styled; if the highlight text is absent, indexOf
            // returns -1 and the summary stays plain.
            val start = desc.indexOf(selached)
            if (start >= 0) {
                val end = selached.length + start
                // For a description "scan XYZ now" with highlight "XYZ", start is 5 and end is 8,
                // so chars 5 to 7 get a 30 dip size; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                htmlItem.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                StringBuilderHelper.setColorSpan(color, htmlItem, start, selached.length + start, 33)
                StringBuilderHelper.setStyleSpan(1, htmlItem, start, selached.length + start, 33)
            }
        }
        return SceneItem(23, title, toolIconUrl, aa2, "", aa5, aa, iconBase64, aa3, category = categorry, summary = htmlItem)
    }

    /**
     * Appends 23 to the inherited list without checking, so a base list that already holds 23 ends
     * up with it twice.
     */
    override fun getBlockedSceneIds(): MutableList<Int> {
        return super.getBlockedSceneIds().apply {
            addAll(listOf(23))
        }
    }
}
