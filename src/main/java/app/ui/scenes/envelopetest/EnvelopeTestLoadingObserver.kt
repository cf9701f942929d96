/*
 * Observes a loading value on behalf of an EnvelopeTestFragment and, on each change, either marks
 * the fragment's view model as loaded and shows the content text or hides the content layout.
 */
package app.ui.scenes.envelopetest

import android.view.View
import androidx.lifecycle.Observer
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment

/**
 * 加载状态监听
 * @param fragment EnvelopeTestFragment
 */
class EnvelopeTestLoadingObserver<T>(
    private val fragment: EnvelopeTestFragment
) : Observer<T> {
    override fun onChanged(value: T?) {
        // The value must be a Boolean or null at runtime, or this cast throws; the helper's result
        // picks the branch.
        if (ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.o0Oo00o0(byteArrayOf(-77, -57), 218, value as Boolean?)) {
            fragment.testViewModel.isAdLoaded = true
            fragment.mBinding.contentLayout.contentText.visibility = View.VISIBLE
        } else {
            if (fragment.mBinding.contentLayout.contentText.visibility == View.VISIBLE) {
                // Only when the text was already shown; INVISIBLE keeps the layout's space, unlike
                // GONE.
                fragment.mBinding.contentLayout.root.visibility = View.INVISIBLE
            }
        }
    }
}
