/*
 * Supplies the Wi-Fi disconnect popup: its icon, an ItemRecord whose styled text puts a second
 * warning after the first and colours only that tail, and a preview fragment that passes dismissal
 * back to the caller's consumer.
 */
package app.news.popup

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import app.cache.dao.ItemRecord
import app.di.factories.DrawableIds
import app.lottie.codec.StringDecoder
import app.model2.PairConsumer
import app.news.CacheOption
import app.scene.listener.ScenePreviewFragment
import app.strings.StringBuilderHelper
import common.text.TextDecoder

/** WiFi 断开提示弹窗。 */
class WifiDisconnectNotice : CacheOption() {

    override fun iconRes(): Int = DrawableIds.news_tp_pop_wifi_disconnect

    override fun createContent(): ItemRecord {
        val title = StringDecoder.decodeBase64(byteArrayOf(), 84)
        val content = StringDecoder.decodeBase64(byteArrayOf(), 112)
        val buttonText = TextDecoder.decodeBytes(byteArrayOf(), 14)
        val category = StringDecoder.decodeBase64(byteArrayOf(), 73)
        val warn =
            StringDecoder.decodeBase64(byteArrayOf(), 131)
        val wifiWarn =
            TextDecoder.decodeBytes(byteArrayOf(), 31)
        val combined = StringBuilderHelper.concat(warn, wifiWarn)

        val spannable = SpannableString(combined)
        // An empty colour string gives 0, which the check below treats as no colour; any other
        // string goes to Color.parseColor, which throws on a value it cannot parse.
        val warnColor = StringDecoder.decodeBase64(byteArrayOf(), 195).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
        // 仅给 wifiWarn 部分着色
        val spanStart = warn.length
        // For example, a 10-character warn and a 6-character wifiWarn give the span 10 to 16,
        // which covers only the appended text.
        val spanEnd = warn.length + wifiWarn.length
        if (warnColor != 0) spannable.setSpan(ForegroundColorSpan(warnColor), spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return ItemRecord(2, title, content, "", buttonText, category, spannable, "", "").also { it.index = 26 }
    }

    override fun createFragment(onDismiss: PairConsumer<Fragment?, Boolean?>): Fragment {
        return ScenePreviewFragment.newInstance(DismissCallback<Fragment, Boolean>(onDismiss))
    }

    /**
     * Every item is accepted, so this popup does no filtering by item.
     */
    override fun isValidItem(item: Any?): Boolean = true

    class DismissCallback<T, O>(@JvmField val onDismiss: PairConsumer<Fragment?, Boolean?>) : PairConsumer<T, O> {
        override fun accept(first: T, second: O) {
            // Casts the generic arguments back to the nullable Fragment and Boolean types that the
            // wrapped consumer takes; an argument of any other type throws ClassCastException.
            val fragment = first as Fragment?
            onDismiss.accept(fragment, second as Boolean?)
        }
    }
}
