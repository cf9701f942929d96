package app.game.module.phrase.logic

import androidx.lifecycle.Observer
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/** Shows the coin balance in the page's toolbar. */
class GoldObserver(private val fragment: PhraseFragment) : Observer<Float> {
    override fun onChanged(value: Float) {
        fragment.getBinding().toolbar.setWalletBalance(value)
    }
}
