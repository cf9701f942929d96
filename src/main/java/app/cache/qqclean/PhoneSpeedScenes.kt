/*
 * Builds a phone-speed landing scene on top of ScenesLandingBase: a scene card showing how much of
 * external storage is used, plus an extra section of three timed tasks. Two tasks start background
 * jobs through CallCache. One uses a PackageCacheCleaner with limit 1 and the other an ApkScanner
 * with limit 8. Each end value a job reports is added to one counter shared by all three tasks,
 * and refreshSubtitle then rewrites the scene item's subtitle from that counter. freePercent is
 * computed once, when the instance is built, and createSceneInfo reads it.
 */
package app.cache.qqclean

import android.graphics.Color
import android.os.Environment
import android.os.StatFs
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.junk.scan.DocumentDeleter
import ooOoooO.o000O.o0OOo00.Oooo0o0.cache.CallCache
import app.cache.cleaner.ApkScanner
import app.cache.cleaner.PackageCacheCleaner
import app.cache.util.ScopeHelper
import app.cache.scenes.AppResourceIds
import scenes.landing.ScenesLandingBase
import app.network.data.NetworkData
import app.config.model.IntPair
import app.config.model.Node
import app.config.model.SceneItem
import app.config.model.Section
import app.config.model.TaskEntry
import app.lottie.text.StringBuilderHelper
import app.lottie.codec.Base64Decoder
import codec.strings.StringDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import java.math.BigDecimal
import java.math.RoundingMode

class PhoneSpeedScenes : ScenesLandingBase() {

    /**
     * When ScenesManager reports ready, the subtitle is a fixed decoded string. Otherwise
     * speedScene is formatted together with a random whole number from 400 to 700 inclusive, drawn
     * again on every call.
     */
    private fun refreshSubtitle(speedScene: Long) {
        getSceneItem().subtitle = if (ScenesManager.instance().isReady())
            StringDecoder.decodeBytes(byteArrayOf(), 222)
        else
            formatSizeText(speedScene, 
                (400L..700L).random()
            )
    }

    override fun createTheme(): Node {
        return Node(
            "",
            Base64Decoder.decodeBase64(byteArrayOf(), 20), null,
            IntPair(0, 60),
            IntPair(60, 117)
        )
    }

    override fun getWarningIconRes(): Int {
        return AppResourceIds.ic__mobilacceleration_function
    }

    override fun createExtraView(): Section {
        val connectInfo = NetworkData.getInstance().connectInfo.value
        // Every task closure below captures this one variable, so the totals from both jobs add up
        // in the same place, and the second task shows whatever has been added so far.
        var sizes = 0L
        return Section(
            StringDecoder.decodeBytes(byteArrayOf(), 16),
            "", items = mutableListOf<TaskEntry>().apply {
                add(
                    TaskEntry(
                        StringDecoder.decodeBytes(byteArrayOf(), 186)
                    ) {
                        // The job runs in its own coroutine, so the task does not wait for it; the
                        // task itself waits one second and then returns true.
                        ScopeHelper.launch {
                            CallCache.instance.enqueue(
                                DocumentDeleter(
                                    DocumentDeleter.Builder().apply {
                                        setLimit(1)
                                        setItems(
                                            arrayListOf(
                                                PackageCacheCleaner())
                                        )
                                        callback = null
                                    }
                                )
                            ) {
                                // Adds each end value the job reports to the shared total.
                                sizes += it.end
                            }
                            // Runs after enqueue returns inside the launched coroutine, so the
                            // subtitle shows whatever the total holds at that point.
                            refreshSubtitle(speedScene = sizes)
                        }
                        delay(1000)
                        true
                    }
                )

                add(
                    TaskEntry(
                        Base64Decoder.decodeBase64(byteArrayOf(), 34)) {
                        // Starts no job; it only shows the current shared total again.
                        refreshSubtitle(speedScene = sizes)
                        delay(1000)
                        true
                    }
                )

                add(
                    TaskEntry(
                        StringDecoder.decodeBytes(byteArrayOf(), 101), action = {
                            ScopeHelper.launch {
                                CallCache.instance.enqueue(
                                    DocumentDeleter(
                                        DocumentDeleter.Builder().apply {
                                            // Same flow as the first task, but with an ApkScanner
                                            // and a limit of 8 instead of 1.
                                            setLimit(8)
                                            setItems(
                                                arrayListOf(
                                                    ApkScanner())
                                            )
                                            callback = null
                                        }
                                    )
                                ) {
                                    sizes += it.end
                                }
                                refreshSubtitle(speedScene = sizes)
                            }

                            delay(1000)
                            true
                        }
                    )
                )
            }
        )
    }

    override fun createSceneInfo(): SceneItem {
        val content = StringDecoder.decodeBytes(byteArrayOf(), 26) + freePercent
        val highlight = freePercent
        // An empty decoded colour gives 0, which skips all highlighting below; any other string
        // must be accepted by Color.parseColor.
        val highlightColor = StringDecoder.decodeBytes(byteArrayOf(), 11).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
        val subtitleSpan = SpannableString(content)
        // enlarge, colour and bold the percentage inside the subtitle text
        if (highlightColor != 0) {
            // content ends with freePercent, so this finds it unless the decoded prefix already
            // contains the same text earlier.
            val start = content.indexOf(highlight)
            if (start >= 0) {
                val end = highlight.length + start
                // A size of 30 with dip set to true means 30dp. Flag 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not pick up the
                // span. Style 1 on the later line is bold.
                subtitleSpan.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                StringBuilderHelper.applyColorSpan(highlightColor, subtitleSpan, start, highlight.length + start, 33)
                StringBuilderHelper.applyStyleSpan(1, subtitleSpan, start, highlight.length + start, 33)
            }
        }
        return SceneItem(
            1,
            Base64Decoder.decodeBase64(byteArrayOf(), 50),
            StringDecoder.decodeBytes(byteArrayOf(), 40),
            Base64Decoder.decodeBase64(byteArrayOf(), 56),
            StringDecoder.decodeBytes(byteArrayOf(), 49),
            Base64Decoder.decodeBase64(byteArrayOf(), 210),
            Base64Decoder.decodeBase64(byteArrayOf(), 229),
            "",
            Base64Decoder.decodeBase64(byteArrayOf(), 39),
            summary = subtitleSpan)
    }

    override fun getBlockedSceneIds(): MutableList<Int> {
        // Appends four ids to the parent's list; an id already present stays in the list twice.
        return super.getBlockedSceneIds().apply {
            addAll(
                listOf(1, 8, 10, 16)
            )
        }
    }

    /**
     * 磁盘已用空间百分比
     */
    val freePercent: String = run {
        val path = Environment.getExternalStorageDirectory()
        // Example: 100 blocks with 25 available gives free/total 0.25 and percent 75.0. setScale
        // with DOWN truncates, so 75.456 becomes "75.45%", while a whole value prints as "75.0%".
        // A zero total gives NaN, and the BigDecimal constructor throws NumberFormatException.
        val statFs = StatFs(path.path)
        val blockCount: Long = statFs.blockCount.toLong()
        val availableCount = statFs.availableBlocks.toLong()
        // size is a Double, so the two products below are computed in floating point rather than
        // Long.
        val size = statFs.blockSize.toDouble()//每格所占的字节数
        val total = blockCount * size //总字节数
        val free = availableCount * size//可用字节数
        val percent = ((1 - (free / total)) * 100)
        (BigDecimal(percent)
            .setScale(2, RoundingMode.DOWN)
            .toDouble()
            .toString() + "%")
    }
}
