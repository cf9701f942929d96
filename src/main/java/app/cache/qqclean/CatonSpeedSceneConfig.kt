package app.cache.qqclean

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.cache.clean.scan.ScanRequest
import ooOoooO.o000O.o0OOo00.Oooo0o0.cache.CallCache
import app.cache.clean.scan.request.RequestBuilder
import app.cache.cleaner.InstalledAppScanner
import app.cache.cleaner.PackageCacheCleaner
import app.cache.scenes.AppResourceIds
import app.config.model.IntPair
import app.cache.scenes.model.LocalPopupConfig
import app.cache.scenes.model.LocalPopupTheme
import app.config.model.SceneItem
import app.cache.scenes.model.SubTask
import scenes.landing.ScenesLandingBase
import app.util.span.ext.SpanHelper
import app.util.text.codec.core.StringBuilderDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import guard.strings.StringDecoder
import kotlinx.coroutines.delay

class CatonSpeedSceneConfig : ScenesLandingBase() {

	override fun getBlockedSceneIds(): MutableList<Int> {
		val res = super.getBlockedSceneIds()
		res.addAll(listOf(16, 10, 1, 8))
		return res
	}

	override fun getWarningIconRes(): Int =
		    AppResourceIds.ic_slowoptimization_function

	override fun createSceneInfo(): SceneItem {
		val scanText = StringDecoder.decode(byteArrayOf(), 103)
		val highlightText = StringBuilderDecoder.decode(byteArrayOf(), 232)
		val highlightColor = StringBuilderDecoder.decode(byteArrayOf(), 227).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
		return SceneItem(
			16,
			StringBuilderDecoder.decode(byteArrayOf(), 76),
			StringDecoder.decode(byteArrayOf(), 36),
			if (ScenesManager.mInstance.isTask16) StringDecoder.decode(byteArrayOf(), 216) else StringDecoder.decode(byteArrayOf(), 11),
			"",
			StringBuilderDecoder.decode(byteArrayOf(), 55),
			StringDecoder.decode(byteArrayOf(), 208),
			StringBuilderDecoder.decode(byteArrayOf(), 117),
			StringBuilderDecoder.decode(byteArrayOf(), 140),
			summary = SpannableString(scanText).also {
				if (highlightColor != 0) {
					val startIndex = scanText.indexOf(highlightText)
					if (startIndex >= 0) {
						it.setSpan(
							AbsoluteSizeSpan(30, true),
							startIndex,
							startIndex + highlightText.length,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
						)
						SpanHelper.setForegroundColor(
							highlightColor,
							it,
							startIndex,
							startIndex + highlightText.length,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
						)
						val style = 1
						SpanHelper.setTextStyle(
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

	override fun createExtraView() = LocalPopupConfig(
		StringBuilderDecoder.decode(byteArrayOf(), 192),
		"",
		arrayListOf(
			SubTask(StringDecoder.decode(byteArrayOf(), 228)) {
				val tasks = arrayListOf(InstalledAppScanner())
				val builder = RequestBuilder()
				builder.setType(16)
				builder.setTasks(tasks)
				builder.listener = null
				// the scan result is not used here
				CallCache.instance.enqueue(ScanRequest(builder)) { }
				delay(700)
				true
			},
			SubTask(StringBuilderDecoder.decode(byteArrayOf(), 15)) {
				val tasks = arrayListOf(PackageCacheCleaner())
				val builder = RequestBuilder()
				builder.setType(1)
				builder.setTasks(tasks)
				builder.listener = null
				// the scan result is not used here
				CallCache.instance.enqueue(ScanRequest(builder)) { }
				delay(700)
				true
			},
			SubTask(StringDecoder.decode(byteArrayOf(), 51)) {
				delay(700)
				true
			}
		)
	)

	override fun createTheme() = LocalPopupTheme(
		"",
		StringBuilderDecoder.decode(byteArrayOf(), 106),
		IntPair(0, 40),
		IntPair(40, 80),
		IntPair(80, 94)
	)
}
