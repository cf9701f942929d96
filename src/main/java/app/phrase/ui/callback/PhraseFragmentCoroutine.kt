package app.phrase.ui.callback

import com.mc.cpyr.module_phrase.ui.PhraseFragment
import kotlinx.coroutines.delay

suspend fun PhraseFragmentCoroutine(fragment: PhraseFragment) {
    delay(5000)
    fragment.removeHintView()
    // Anchor a new hint on the current item view, if there is one
    fragment.findCurrentItemView()?.let { view ->
        fragment.run {
            val lottie = defaultStateLazy.value
            hintView = lottie.show(getBinding().root, view)
            val phrase = fragment.getViewModel().findPhrase()
            if (phrase != null) {
                // Mark the matching item and redraw its cell
                phrase.enabled = true
                fragment.gridAdapter?.notifyItemChanged(phrase.level)
            }
        }
    }
}
