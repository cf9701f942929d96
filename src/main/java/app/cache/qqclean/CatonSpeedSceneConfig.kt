/*
 * Configures one landing scene on top of ScenesLandingBase by overriding its hooks. It adds ids to
 * the inherited blocked-scene list and builds a SceneItem whose summary may carry a styled
 * highlight. It also defines a section of three task steps that each end with a fixed delay, and a
 * theme of three integer ranges.
 */
package app.cache.qqclean

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.junk.scan.DocumentDeleter
import ooOoooO.o000O.o0OOo00.Oooo0o0.cache.CallCache
import app.cache.cleaner.InstalledAppScanner
import app.cache.cleaner.PackageCacheCleaner
import app.cache.scenes.AppResourceIds
import app.config.model.IntPair
import app.config.model.Section
import app.config.model.Node
import app.config.model.SceneItem
import app.config.model.TaskEntry
import scenes.landing.ScenesLandingBase
import app.lottie.text.StringBuilderHelper
import app.util.text.codec.core.StringBuilderDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import guard.strings.StringDecoder
import kotlinx.coroutines.delay

class CatonSpeedSceneConfig : ScenesLandingBase() {

	override fun getBlockedSceneIds(): MutableList<Int> {
		// Appends to the list the base class returns rather than replacing it; nothing filters out
		// duplicates.
		val res = super.getBlockedSceneIds()
		res.addAll(listOf(16, 10, 1, 8))
		return res
	}

	override fun getWarningIconRes(): Int =
		    AppResourceIds.ic_slowoptimization_function

	override fun createSceneInfo(): SceneItem {
		val scanText = StringDecoder.decode(byteArrayOf(), 103)
		val highlightText = StringBuilderDecoder.decode(byteArrayOf(), 232)
		// An empty color string maps to 0, which skips all summary styling below. A non-empty
		// string that parseColor cannot read makes it throw IllegalArgumentException.
		val highlightColor = StringBuilderDecoder.decode(byteArrayOf(), 227).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
		// The id 16 is also one of the ids added to the blocked list above.
		return SceneItem(
			16,
			StringBuilderDecoder.decode(byteArrayOf(), 76),
			StringDecoder.decode(byteArrayOf(), 36),
			if (ScenesManager.instance.isTask16) StringDecoder.decode(byteArrayOf(), 216) else StringDecoder.decode(byteArrayOf(), 11),
			"",
			StringBuilderDecoder.decode(byteArrayOf(), 55),
			StringDecoder.decode(byteArrayOf(), 208),
			StringBuilderDecoder.decode(byteArrayOf(), 117),
			StringBuilderDecoder.decode(byteArrayOf(), 140),
			summary = SpannableString(scanText).also {
				if (highlightColor != 0) {
					// Only the first occurrence is styled, and a missing highlight leaves the
					// summary plain. For example, "abcXYZ" with highlight "XYZ" gives the span 3
					// to 6.
					val startIndex = scanText.indexOf(highlightText)
					if (startIndex >= 0) {
						it.setSpan(
							AbsoluteSizeSpan(30, true),
							startIndex,
							startIndex + highlightText.length,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
						)
						StringBuilderHelper.applyColorSpan(
							highlightColor,
							it,
							startIndex,
							startIndex + highlightText.length,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
						)
						val style = 1
						StringBuilderHelper.applyStyleSpan(
							style,
							it,
							startIndex,
							startIndex + highlightText.length,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
						)
					}
				}
			}
		)
	}

	override fun createExtraView() = Section(
		StringBuilderDecoder.decode(byteArrayOf(), 192),
		"",
		arrayListOf(
			TaskEntry(StringDecoder.decode(byteArrayOf(), 228)) {
				// The scan is enqueued with an empty callback, and the step then returns true
				// after 700 ms whatever that work produces.
				val tasks = arrayListOf(InstalledAppScanner())
				val builder = DocumentDeleter.Builder()
				builder.setLimit(16)
				builder.setItems(tasks)
				builder.callback = null
				// the scan result is not used here
				CallCache.instance.enqueue(DocumentDeleter(builder)) { }
				delay(700)
				true
			},
			TaskEntry(StringBuilderDecoder.decode(byteArrayOf(), 15)) {
				val tasks = arrayListOf(PackageCacheCleaner())
				val builder = DocumentDeleter.Builder()
				// The limit here is 1, against 16 in the first step.
				builder.setLimit(1)
				builder.setItems(tasks)
				builder.callback = null
				// the scan result is not used here
				CallCache.instance.enqueue(DocumentDeleter(builder)) { }
				delay(700)
				true
			},
			TaskEntry(StringDecoder.decode(byteArrayOf(), 51)) {
				// This step does no work beyond the fixed wait.
				delay(700)
				true
			}
		)
	)

	/**
	 * The three IntPair values are back-to-back ranges: each starts where the previous one ends
	 * (40, then 80).
	 */
	override fun createTheme() = Node(
		"",
		StringBuilderDecoder.decode(byteArrayOf(), 106),
		IntPair(0, 40),
		IntPair(40, 80),
		IntPair(80, 94)
	)
}
