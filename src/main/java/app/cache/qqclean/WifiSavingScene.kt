/*
 * Specialises PowerSaveScenes by replacing only the warning icon, the scene item and the blocked
 * scene IDs. createSceneInfo decodes its texts and wraps the content in a SpannableString with the
 * keyword styled. It then passes that span as the named summary argument of SceneItem.
 */
package app.cache.qqclean

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.common.text.codec.TextCodec
import app.lottie.text.StringBuilderHelper as TextHelper
import app.feature.sceneslib.AppResourceIds
import app.config.model.SceneItem
import com.vellafen.sceneslib.entity.SceneCategory
import core.strings.StringDecoder

class WifiSavingScene : PowerSaveScenes() {

    override fun getWarningIconRes(): Int = AppResourceIds.ic_saving_function

    override fun createSceneInfo(): SceneItem {
        val title = TextCodec.decode(byteArrayOf(), 160)
        val descPrefix = TextCodec.decode(byteArrayOf(), 5)
        val badge = StringDecoder.decode(byteArrayOf(), 103)
        val buttonText = TextCodec.decode(byteArrayOf(), 103)
        val description = TextCodec.decode(byteArrayOf(), 238)
        val scoreDescription = StringDecoder.decode(byteArrayOf(), 247)
        val summary = TextCodec.decode(byteArrayOf(), 217)
        val category = SceneCategory.WIFI
        val content = StringDecoder.decode(byteArrayOf(), 23)
        val keyword = TextCodec.decode(byteArrayOf(), 83)
        // An empty decoded string gives 0, which turns off all keyword styling below. A non-empty
        // string must be in a format Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        val highlightColor = StringDecoder.decode(byteArrayOf(), 9).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
        // Enlarge, colour and bold the keyword inside the content text
        val text = SpannableString(content)
        if (highlightColor != 0) {
            // Only the first occurrence of the keyword is styled. If the keyword is absent,
            // indexOf returns -1 and the text stays plain.
            val start = content.indexOf(keyword)
            if (start >= 0) {
                // end is exclusive, so a 4-character keyword found at index 10 covers indices 10
                // to 13.
                val end = keyword.length + start
                // 30 with dip set to true means 30 density-independent pixels. The flag 33 equals
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                text.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                TextHelper.setForegroundColor(highlightColor, text, start, end, 33)
                TextHelper.setStyle(1, text, start, end, 33)
            }
        }
        return SceneItem(
            13,
            title,
            descPrefix,
            badge,
            "",
            buttonText,
            description,
            scoreDescription,
            summary,
            category = category,
            summary = text
        )
    }

    /**
     * Adds 13, this scene's own SceneItem ID, plus 2 and 1 to the parent's list. Any duplicates
     * already in that list are kept.
     */
    override fun getBlockedSceneIds(): MutableList<Int> {
        return super.getBlockedSceneIds().apply {
            addAll(listOf(13, 2, 1))
        }
    }
}
