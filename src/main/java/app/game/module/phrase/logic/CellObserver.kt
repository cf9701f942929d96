package app.game.module.phrase.logic

import androidx.lifecycle.Observer
import app.phrase.model.data.RecordDetails
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/** Redraws the board cell that was just filled. */
class CellObserver(private val fragment: PhraseFragment) : Observer<RecordDetails> {
    override fun onChanged(value: RecordDetails) {
        fragment.adapter?.notifyItemChanged(value.count)
    }
}
