/*
 * Scans one package's cache through a lazily created cleaner and sums each reported item's
 * duration into a byte total. A popup shows only when that total exceeds 20 MB. checkShow has to
 * run first: it resets and refills the item list and the total, then rewrites the content record's
 * category and subtitle. Both spans embed the formatted size and, when their color string is
 * non-empty, mark that size in that color and in bold.
 */
package app.news.popup

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import app.model2.ListItem
import app.cache.action.CacheTask
import app.cache.cleaner.SinglePackageCacheCleaner
import app.common.util.format.file.size.SizeFormatter
import app.news.CacheOption
import app.cache.dao.Command
import app.cache.dao.ItemRecord
import app.cache.dao.Section
import app.di.factories.DrawableIds
import app.support.strings.codec.StringCodec
import app.lottie.text.StringBuilderHelper as TextHelper
import guard.text.StringDecoder
import kotlinx.coroutines.delay

class CacheUsageReporter : CacheOption() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 112)
        }
    }

    /**
     * Items collected by the last scan; the first command in section clears exactly these.
     */
    private val items = mutableListOf<ListItem>()
    /**
     * Running sum of item.duration, treated as bytes by SizeFormatter and the 20 MB threshold; the
     * clearing command lowers it.
     */
    private var totalBytes: Long = 0L
    /**
     * Lazy, so the cleaner is built on first use by checkShow or a command.
     */
    private val cache: CacheTask by lazy {
        SinglePackageCacheCleaner(
            StringDecoder.decode(byteArrayOf(), 144),
            StringCodec.decode(byteArrayOf(), 106)
        )
    }

    override fun iconRes(): Int = DrawableIds.news_icon_pop_qq

    fun buildTitleSpan(): CharSequence {
        // Number and unit are joined with no separator, and this exact string is searched for in
        // the finished text below.
        val size = SizeFormatter.formatNumber(totalBytes) + SizeFormatter.formatUnit(totalBytes)
        val builder = StringBuilder()
        TextHelper.appendTitleText(byteArrayOf(), 79, builder, size)
        val content = TextHelper.finishText(byteArrayOf(), 60, builder)
        // An empty string gives 0, which skips highlighting; a non-empty string that is not a
        // valid color makes parseColor throw.
        val color = StringCodec.decode(byteArrayOf(), 209).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
        val keys = arrayOf<String?>(size)
        val span = SpannableString(content)
        // Highlight the size inside the text: colored and bold
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    // indexOf matches only the first occurrence; if the size is absent, the span
                    // is returned without highlighting.
                    val start = content.indexOf(key)
                    if (start < 0) {
                        return span
                    }
                    // The end index is exclusive: a size "25.3MB" found at 10 is styled over
                    // indices 10 through 15.
                    TextHelper.setColorSpan(color, span, start, key.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    TextHelper.setStyleSpan(Typeface.BOLD, span, start, key.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return span
    }

    /**
     * Same highlighting steps as buildTitleSpan, with a different text template and color source.
     */
    fun buildContentSpan(): CharSequence {
        val size = SizeFormatter.formatNumber(totalBytes) + SizeFormatter.formatUnit(totalBytes)
        val builder = StringBuilder()
        TextHelper.appendContentText(byteArrayOf(), 1, builder, size)
        val content = TextHelper.finishText(byteArrayOf(), 128, builder)
        val color = StringDecoder.decode(byteArrayOf(), 117).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
        val keys = arrayOf<String?>(size)
        val span = SpannableString(content)
        // Highlight the size inside the text: colored and bold
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = content.indexOf(key)
                    if (start < 0) {
                        return span
                    }
                    TextHelper.setColorSpan(color, span, start, key.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    TextHelper.setStyleSpan(Typeface.BOLD, span, start, key.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return span
    }

    /**
     * v is ignored; only the last scan's total decides. Exactly 20971520 bytes fails, and one byte
     * more passes.
     */
    override fun isValidItem(v: Any?): Boolean {
        // 20 MB
        return totalBytes > 20971520L
    }

    override fun createContent(): ItemRecord = ItemRecord(
        1,
        StringDecoder.decode(byteArrayOf(), 213),
        StringCodec.decode(byteArrayOf(), 65),
        "",
        StringDecoder.decode(byteArrayOf(), 9),
        buildContentSpan(),
        StringDecoder.decode(byteArrayOf(), 60),
        StringDecoder.decode(byteArrayOf(), 95),
        buildTitleSpan()
    ).apply {
        index = 19
        note = ""
    }

    override suspend fun checkShow(v: Any?): Boolean {
        return try {
            // Resetting first keeps repeated checks from adding the same items and sizes twice.
            items.clear()
            totalBytes = 0L
            cache.execute { item ->
                items.add(item)
                totalBytes += item.duration
            }
            // Rebuilt here because the spans depend on totalBytes, which is only known after the
            // scan.
            content().category = buildContentSpan()
            content().subtitle = buildTitleSpan()
            true
        } catch (e: Exception) { false }
    }

    override fun section(): Section {
        val actions = mutableListOf<Command>()

        // Clears every collected item, subtracting its size from the total, then waits 700 ms
        // before reporting success.
        actions.add(Command(StringDecoder.decode(byteArrayOf(), 225)) {
            items.forEach { item ->
                cache.clearCache(item)
                totalBytes -= item.duration
            }
            delay(700)
            true
        })
        // This command and the next only wait 700 ms and report true.
        actions.add(Command(StringCodec.decode(byteArrayOf(), 26)) {
            delay(700)
            true
        })
        actions.add(Command(StringDecoder.decode(byteArrayOf(), 162)) {
            delay(700)
            true
        })

        return Section(StringDecoder.decode(byteArrayOf(), 25), "", actions)
    }
}
