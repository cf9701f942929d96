/*
 * Casts each emitted value to RangePair and rewrites three text views of PhraseFragment's binding:
 * the count view shows pair.second.upperBound, the info view shows the unused capacity of
 * pair.first, and the hint view shows a remaining count derived from pair.first.evictions. Each
 * text is built with StringBuilderHelper. The number inside it is then coloured and bolded, but
 * only when a decoded colour string is non-empty. remainingCount is written back into the
 * fragment, so fragment code that reads that field sees the value from the latest emission.
 */
package app.phrase.ui.callback

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import androidx.lifecycle.Observer
import app.lottie.codec.Base64Decoder
import app.lottie.text.StringBuilderHelper
import app.phrase.model.data.RangePair
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import support.text.StringDecoder

/** 根据 [RangePair] 更新题目数量、次数与剩余次数的高亮文本 */
class HighlightObserver<T>(private val phraseFragment: PhraseFragment) : Observer<T> {

	override fun onChanged(value: T) {
		// T is unconstrained, so any emitted value that is not a RangePair throws
		// ClassCastException here.
		val pair = value as RangePair
		val bindingUI = phraseFragment.getBinding()
		val text    = pair.second.upperBound.toString()
		val countView = bindingUI.countView
		val countText = StringBuilderHelper.buildString(byteArrayOf(), 30, countView)
			.append(StringDecoder.decodeBytes(byteArrayOf(), 238)).append(text).append('题').toString()

		// 题目数量高亮
		val words = arrayOf(text)
		// An empty decoded string maps to 0, which the check below treats as "no highlight". A
		// non-empty string that Color.parseColor cannot read throws IllegalArgumentException.
		val col = StringDecoder.decodeBytes(byteArrayOf(), 86).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
		val spannable = SpannableString(countText)
		if (col != 0) {
			for (w in words) {
				// indexOf returns the first match in the whole text, so the span lands on the
				// prefix if the prefix contains the same digits.
				val start = countText.indexOf(w)
				if (start < 0) break
				StringBuilderHelper.setColorSpan(col, spannable, start, start + w.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
				StringBuilderHelper.setStyleSpan(Typeface.BOLD, spannable, start, start + w.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			}
		}
		countView.text = spannable

		val rangePair = pair.first
		run {
			// 次数高亮
			val  hintText = (if (rangePair.capacity > rangePair.hits) rangePair.capacity - rangePair.hits else 0).toString()
			val hintView = bindingUI.infoView
			val content = StringBuilderHelper.createBuilder(byteArrayOf(), 105, hintView)
				.append(StringDecoder.decodeBytes(byteArrayOf(), 24)).append(hintText).append('次').toString()

			val words2 = arrayOf(hintText)
			val col2 = StringDecoder.decodeBytes(byteArrayOf(), 87).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
			val sp2 = SpannableString(content)
			if (col2 != 0) {
				for (w in words2) {
					val start = content.indexOf(w)
					if (start < 0) break
					StringBuilderHelper.setColorSpan(col2, sp2, start, start + w.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
					StringBuilderHelper.setStyleSpan(Typeface.BOLD, sp2, start, start + w.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
				}
			}
			hintView.text = sp2
		}

		// 更新剩余次数：不大于 0 时显示固定文本，否则高亮显示次数
		phraseFragment.remainingCount = 5 - rangePair.evictions
		if (phraseFragment.remainingCount <= 0) {
			bindingUI.hintTextView.text = Base64Decoder.decodeBase64(byteArrayOf(), 232)
		} else {
			val cnt = phraseFragment.remainingCount.toString()
			val hintTextView = bindingUI.hintTextView
			// This text is assembled through the helper's builder calls instead of an append
			// chain, then highlighted the same way as the two texts above.
			val builder = StringBuilderHelper.buildString(byteArrayOf(), 173, hintTextView)
			StringBuilderHelper.appendValue(byteArrayOf(), 80, builder, cnt)
			val content3 = StringBuilderHelper.buildResult(byteArrayOf(), 11, builder)

			val words3 = arrayOf(cnt)
			val col3 = StringDecoder.decodeBytes(byteArrayOf(), 5).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
			val sp3 = SpannableString(content3)
			if (col3 != 0) {
				for (w in words3) {
					val start = content3.indexOf(w)
					if (start < 0) break
					StringBuilderHelper.setColorSpan(col3, sp3, start, start + w.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
					StringBuilderHelper.setStyleSpan(Typeface.BOLD, sp3, start, start + w.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
				}
			}
			hintTextView.text = sp3
		}
	}

}
