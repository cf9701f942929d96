package app.game.module.phrase.logic

import androidx.lifecycle.Observer
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/** After an award the hint on the answer is taken away. */
class StatusObserver(private val fragment: PhraseFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.removeHintView()
    }
}
