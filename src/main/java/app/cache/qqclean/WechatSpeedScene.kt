/*
 * Defines a landing scene that describes itself, opens its target screen only after storage
 * permission is granted, and, on request, runs a deep junk scan to build a styled size summary.
 * createSceneInfo supplies the static description. onDataReady does the scan in a block launched
 * through ScopeHelper, may mark the scene selected, writes the summary into the scene item and
 * then invokes the callback, so callers should read the summary only after that callback fires.
 */
package app.cache.qqclean

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.base.core.common.util.format.SizeFormatter
import ooOoooO.o000O.o0OOo00.Oooo0o0.cache.CallCache
import ooOoooO.o000O.o0OOo00.Oooo0o0.chain.ChainBuilder
import app.cache.util.ScopeHelper
import app.network.ui.navigateWithCallback
import app.module.scenes.AppResourceIds
import scenes.landing.ScenesLandingBase
import app.config.model.SceneItem
import app.support.codec.text.TextDecoder
import app.support.helper.text.TextHelper
import com.vellafen.sceneslib.entity.SceneCategory
import lib.strings.StringDecoder

/**
 * 微信加速
 */
class WechatSpeedScene : ScenesLandingBase() {

    override fun createSceneInfo(): SceneItem {
        val perf = (400..700).random()
        // Scene id 3 with decoded texts and an empty fifth field, filed under the WIFI category.
        return SceneItem(
            3,
            StringDecoder.decode(byteArrayOf(), 167),
            TextDecoder.decode(byteArrayOf(), 215),
            StringDecoder.decode(byteArrayOf(), 22),
            "",
            StringDecoder.decode(byteArrayOf(), 245),
            TextDecoder.decode(byteArrayOf(), 157),
            StringDecoder.decode(byteArrayOf(), 43),
            StringDecoder.decode(byteArrayOf(), 141),
            category = SceneCategory.WIFI,
        )
    }

    override fun getBlockedSceneIds(): MutableList<Int> {
        return super.getBlockedSceneIds().apply {
            // Appends to the parent's list without removing duplicates, so an id the parent
            // already blocks appears twice.
            addAll(listOf(1, 10, 16, 8))
        }
    }

    override fun getWarningIconRes(): Int {
        return AppResourceIds.ic_wechat_function
    }

    override fun tryOpenWithPermission(context: Context): Boolean {
        // The permission result arrives later, so navigation and tracking happen only inside this
        // callback and only when granted.
        requestStoragePermission(context) { granted ->
            if (granted) {
                navigateWithCallback(
                    context,
                    StringDecoder.decode(byteArrayOf(), 217),
                    PostcardWithInt2
                )
                trackSceneOpen()
            }
        }
        // Returns true whether or not permission is later granted, since the request is
        // asynchronous.
        return true
    }

    override fun onDataReady(callback: (() -> Unit)?) {
        // Accumulated inside the launched block, which is the only writer.
        var totalJunkSize = 0L
        ScopeHelper.launch {
            //扫描垃圾
            val chain = ChainBuilder.buildSimpleChain(
                ChainBuilder.instance,
                null,
                isDeepScan = true
            )
            // Adds the id of each item the chain delivers to the running total.
            CallCache.instance.execute(chain) {
                totalJunkSize += it.id
            }
            if (!hasInstalledApp(2)) {
                selected = true
            }
            // The limit is 1000 × 1024 = 1,024,000; for example 900 KB (921,600) passes and the
            // scene starts selected, while 1,100 KB does not change selected.
            if (totalJunkSize <= 1000 * 1024) {//不超过1000KB时默认选中
                selected = true
            }
            //组装文案
            val sizeData = with(SizeFormatter.instance) {
                formatSize(totalJunkSize) + formatUnit(totalJunkSize)
            }

            // A zero total uses its own decoded text, so no span is applied when that text lacks
            // sizeData.
            var sizeText = if (totalJunkSize == 0L) {
                StringDecoder.decode(byteArrayOf(), 195)
            } else {
                val builder = StringBuilder()
                TextHelper.appendDecoded(byteArrayOf(), 114, builder, sizeData)
                TextHelper.buildDecoded(byteArrayOf(), 16, builder)
            }

            // An empty decoded color yields 0, which equals Color.TRANSPARENT, so the styling
            // below is skipped.
            val sizeColor =
                TextDecoder.decode(byteArrayOf(), 242).let { if (it.isEmpty()) 0 else Color.parseColor(it) }

            val summarySpanned = SpannableString(sizeText).apply {
                if (sizeColor != Color.TRANSPARENT) {
                    // Only the first occurrence of the formatted size is styled; if the text
                    // doesn't contain it, the summary stays plain.
                    val index = sizeText.indexOf(sizeData)
                    if (index >= 0) {
                        // Enlarges the size to 30 dip; the true flag makes the value
                        // density-independent.
                        setSpan(
                            AbsoluteSizeSpan(30, true),
                            index,
                            index + sizeData.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        setSpan(
                            ForegroundColorSpan(sizeColor),
                            index,
                            index + sizeData.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            index,
                            index + sizeData.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                }
            }

            getSceneItem().apply {
                summary = summarySpanned
            }
            // Invoked only after the summary is set, so listeners see the final text.
            callback?.invoke()

        }
    }
}
