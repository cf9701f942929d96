/*
 * Scans for cache items through a single-package cleaner, keeps them in items and sums each item's
 * duration into totalSize, then shows that total in readable, highlighted labels. checkShow must
 * run first: it resets both fields, fills them through cacheManager.execute and writes the labels
 * into content(). isValidItem then reports true only while the total exceeds 20 MiB. The first
 * command in section() clears each collected item and subtracts its value from totalSize.
 */
package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import app.common.util.file.size.format.SizeFormatter
import app.cache.action.CacheTask
import app.cache.cleaner.SinglePackageCacheCleaner
import app.model2.ListItem
import app.cache.dao.Command
import app.cache.dao.ItemRecord
import app.cache.dao.Section
import app.news.CacheOption
import app.di.factories.DrawableIds
import app.lottie.codec.Base64Decoder
import app.lottie.text.StringBuilderHelper
import encoding.strings.StringDecoder
import kotlinx.coroutines.delay

class SearchHighlightItem : CacheOption() {
    /**
     * Built on first use and then shared by the scan in checkShow and the clearing command.
     */
    val cacheManager: CacheTask by lazy { 
        SinglePackageCacheCleaner(Base64Decoder.decodeBase64(byteArrayOf(), 247), Base64Decoder.decodeBase64(byteArrayOf(), 107)) 
    }
    /**
     * Sum of duration over items; reset in checkShow and lowered by the first command.
     */
    var totalSize: Long = 0L
    val items = mutableListOf<ListItem>()

    companion object {
        init {
            // Decoded once when the class loads; the result is not kept.
            Base64Decoder.decodeBase64(byteArrayOf(), 193)
        }
    }

    override fun iconRes(): Int = DrawableIds.news_icon_pop_wechat

    /**
     * Formats totalSize as value plus unit, puts it into a decoded template, then colors and bolds
     * that readable part; an empty color string gives 0, which leaves the text unstyled.
     */
    fun buildSizeLabel(): CharSequence {
        val readable = SizeFormatter.sizeValue(totalSize) + SizeFormatter.sizeUnit(totalSize)
        return StringBuilderHelper.buildDecoded(
            byteArrayOf(),
            212,
            StringBuilder().apply {
                StringBuilderHelper.appendDecoded(byteArrayOf(), 165, this, readable)
            }
        ).applySpans(Base64Decoder.decodeBase64(byteArrayOf(), 15).let { if (it.isEmpty()) 0 else Color.parseColor(it) }, readable)
    }

    /**
     * The labels reflect totalSize at creation time, which is why checkShow rewrites category and
     * subtitle after each scan.
     */
    override fun createContent(): ItemRecord =
        ItemRecord(
            1, StringDecoder.decodeBytes(byteArrayOf(), 221), StringDecoder.decodeBytes(byteArrayOf(), 108),
            "", Base64Decoder.decodeBase64(byteArrayOf(), 38), buildCountLabel(), Base64Decoder.decodeBase64(byteArrayOf(), 5),
            StringDecoder.decodeBytes(byteArrayOf(), 117), buildSizeLabel()
        ).apply {
            index = 11
            note = ""
        }

    /**
     * Same steps as buildSizeLabel with other templates and color; its result goes to category.
     */
    fun buildCountLabel(): CharSequence {
        val readable = SizeFormatter.sizeValue(totalSize) + SizeFormatter.sizeUnit(totalSize)
        return StringBuilderHelper.buildDecoded(
            byteArrayOf(),
            15,
            StringBuilder().apply {
                StringBuilderHelper.appendDecoded(byteArrayOf(), 110, this, readable)
            }
        ).applySpans(StringDecoder.decodeBytes(byteArrayOf(), 211).let { if (it.isEmpty()) 0 else Color.parseColor(it) }, readable)
    }

    /** Colors and styles the first occurrence of each key; stops at the first key that is missing. */
    private fun String.applySpans(color: Int, vararg keys: String?): SpannableString {
        val span = SpannableString(this)
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = indexOf(key)
                    if (start < 0) {
                        // Keys after the first missing one are left unstyled.
                        return span
                    }
                    // The span ends at start plus key length, so a key of length 4 found at 10
                    // covers 10 to 14.
                    StringBuilderHelper.setColorSpan(color, span, start, key.length + start, 33)
                    StringBuilderHelper.setStyleSpan(1, span, start, key.length + start, 33)
                }
            }
        }
        return span
    }

    /**
     * 20 * 1024 * 1024 is 20,971,520, which fits in Int; the argument is ignored.
     */
    override fun isValidItem(any: Any?): Boolean = totalSize > 20 * 1024 * 1024

    override fun section(): Section =
        Section(
            Base64Decoder.decodeBase64(byteArrayOf(), 232),
            "",
            mutableListOf(
                Command(StringDecoder.decodeBytes(byteArrayOf(), 131)) {
                    // Items stay in the list after clearing until the next checkShow.
                    items.forEach { item ->
                        cacheManager.clearCache(item)
                        totalSize -= item.duration
                    }
                    // Each command waits 700 ms, then reports success.
                    delay(700L); true
                },
                Command(StringDecoder.decodeBytes(byteArrayOf(), 181)) {
                    delay(700L); true
                },
                Command(StringDecoder.decodeBytes(byteArrayOf(), 25)) {
                    delay(700L); true
                }
            )
        )

    override suspend fun checkShow(any: Any?): Boolean {
        try {
            // Resetting first keeps repeated calls from counting items twice.
            items.clear()
            totalSize = 0L
            cacheManager.execute { item ->
                items.add(item)
                totalSize += item.duration
            }
            content().category = buildCountLabel()
            content().subtitle = buildSizeLabel()
        } catch (e: Exception) {
            return false
        }
        return true
    }
}
