/*
 * Reacts to Boolean updates from LiveData by showing the hint text when the matches check passes,
 * and otherwise hiding the hint layout.
 */
package app.ui.networktest.observers

import android.view.View
import androidx.lifecycle.Observer
import app.text.compare.StringBuilderHelper

class TimeoutHintObserver<T>(
    val owner: ScenesAnimFragment,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        if (StringBuilderHelper.matches(byteArrayOf(), 229, value)) {
            owner.mBinding.hintLayout.hintText.visibility = View.VISIBLE
        } else if (owner.mBinding.hintLayout.hintText.visibility == View.VISIBLE) {
            // This runs only when the text is currently visible, and it hides the whole hint
            // layout root while leaving the text's own visibility at VISIBLE.
            owner.mBinding.hintLayout.root.visibility = View.INVISIBLE
        }
    }
}
