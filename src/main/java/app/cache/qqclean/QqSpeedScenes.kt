/*
 * Defines a landing scene with id 7 in the WIFI category whose summary shows a computed size.
 * Inside ScopeHelper.launch, onDataReady runs a cache chain and sums each result's id, then marks
 * the scene selected when an app check fails or the total is small. It then formats the size,
 * builds the summary text and styles the size inside it before calling the callback. Opening waits
 * for storage permission, and getBlockedSceneIds adds ids to the base list.
 */
package app.cache.qqclean

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.config.AppResourceIds
import app.config.model.SceneItem
import app.lottie.codec.Base64Decoder
import app.lottie.text.StringBuilderHelper
import app.network.ui.navigateWithCallback
import com.base.core.common.util.format.SizeFormatter
import app.util.StringDecoder
import android.content.Context
import com.vellafen.sceneslib.entity.SceneCategory
import scenes.landing.ScenesLandingBase
import app.cache.util.ScopeHelper
import ooOoooO.o000O.o0OOo00.Oooo0o0.cache.CallCache
import ooOoooO.o000O.o0OOo00.Oooo0o0.chain.ChainBuilder
import kotlin.random.Random

class QqSpeedScenes : ScenesLandingBase() {
    init {
        // Draws a random value in 400..700; the result is not used.
        (400..700).random(Random.Default)
    }

    override fun createSceneInfo(): SceneItem {
        return SceneItem(7,
            Base64Decoder.decodeBase64(ByteArray(0),154),
            StringDecoder.decodeBytes(ByteArray(0),238),
            StringDecoder.decodeBytes(ByteArray(0),71),
            "", StringDecoder.decodeBytes(ByteArray(0),207),
            StringDecoder.decodeBytes(ByteArray(0),93),
            StringDecoder.decodeBytes(ByteArray(0),39),
            StringDecoder.decodeBytes(ByteArray(0),85), category = SceneCategory.WIFI
        )
    }

    override fun getWarningIconRes(): Int { return AppResourceIds.ic_qq_function}

    override fun onDataReady(callback: (() -> Unit)?) {
        // The execute lambda captures this and adds each result's id to it.
        var totalSize = 0L
        ScopeHelper.launch {
            val cache = CallCache.instance
            val chain = ChainBuilder.buildFullChain(ChainBuilder.instance, null, true)
            cache.execute(chain) { totalSize += it.id }
            // Either check can set selected, and nothing here resets it. For example, a total of
            // 500000 is at most 1024000, so the scene is selected.
            if (!hasInstalledApp(4)) selected = true
            if (totalSize <= 1024000) selected = true
            val sizeValue = SizeFormatter.instance.formatSize(totalSize)
            val sizeUnit = SizeFormatter.instance.formatUnit(totalSize)
            val formattedSize = "$sizeValue$sizeUnit"
            // Only a total of exactly 0 uses a fixed text. Any other total appends the formatted
            // size through the builder.
            val plainText = if (totalSize == 0L) StringDecoder.decodeBytes(ByteArray(0),248) else {
                val builder = StringBuilder()
                StringBuilderHelper.appendDecoded(ByteArray(0),142,builder,formattedSize)
                StringBuilderHelper.finishDecoded(ByteArray(0),130,builder)
            }
            val finalSize = formattedSize
            // An empty color string maps to 0, which equals Color.TRANSPARENT, so no spans are
            // applied.
            val color = StringDecoder.decodeBytes(ByteArray(0),146).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
            val spannable = SpannableString(plainText)
            if (color != Color.TRANSPARENT) {
                // indexOf finds the first match. If the text lacks the size, start is -1 and the
                // text stays unstyled.
                val start = plainText.indexOf(finalSize)
                if (start >= 0) {
                    val end = start + finalSize.length
                    // With the second argument true, 30 is read as density-independent pixels. The
                    // span covers [start, end).
                    spannable.setSpan(AbsoluteSizeSpan(30, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    StringBuilderHelper.setColorSpan(color,spannable,start,start+finalSize.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    StringBuilderHelper.setStyleSpan(1,spannable,start,start+finalSize.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // The summary is set before the callback runs, so the callback sees the new value.
            getSceneItem().summary = spannable
            callback?.invoke()
        }
    }

    override fun tryOpenWithPermission(context: Context): Boolean {
        // The method returns true at once. Navigation and tracking happen only if permission is
        // granted.
        requestStoragePermission(context) { granted ->
            if (granted) {
                navigateWithCallback(context,Base64Decoder.decodeBase64(ByteArray(0),220),PostcardWithInt4)
                trackSceneOpen()
            }
        }
        return true
    }

    override fun getBlockedSceneIds(): MutableList<Int> {
        // The base list is changed in place and returned. Ids already in it are not removed, so
        // duplicates can occur.
        val baseIds = super.getBlockedSceneIds()
        baseIds.addAll(listOf(1, 10, 16, 8))
        return baseIds
    }
}
