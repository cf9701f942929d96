package app.scenes.junk

import android.view.View
import androidx.lifecycle.Observer
import app.lib.scenes.databinding.JunkCleanBinding

internal class VisibilityObserver<T>(
    private val owner: JunkCleanFragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val booled = value as Boolean?
        if (ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.o0Oo00o0(byteArrayOf(), 153, booled)) {
            (owner.mBinding as JunkCleanBinding).resultLayout.resultText.visibility = View.VISIBLE
        } else {
            // Hide the whole result layout only while its text is still shown
            if ((owner.mBinding as JunkCleanBinding).resultLayout.resultText.visibility == View.VISIBLE) {
                (owner.mBinding as JunkCleanBinding).resultLayout.root
                    .visibility = View.INVISIBLE
            }
        }
    }
}
