/*
 * Casts each value to Int and, for every nonzero multiple of 4 (such as 4, 8 or -4), calls
 * AdLoader.requestAd with the fragment's child fragment manager and an AdStatusHandler built
 * around this observer.
 */
package app.phrase.ui.callback

import androidx.lifecycle.Observer
import app.lottie.codec.Base64Decoder
import app.ad.callback.AdLoader
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/**
 * 值为 4 的非零倍数时，通过 AdLoader 发起一次 requestAd
 */
class ReviewPromptObserver <T> (val phraseFragment : PhraseFragment) : Observer<T> {
    override fun onChanged(value: T) {
            val num = value as Int
            // Zero returns early because 0 % 4 == 0 would otherwise trigger a request.
            if (num == 0) return

            if (num % 4 == 0) {
                AdLoader.requestAd(
                    Base64Decoder.decodeBase64(byteArrayOf(), 193),
                    phraseFragment.childFragmentManager,
                    AdStatusHandler(this)
                )
            }
    }
}
