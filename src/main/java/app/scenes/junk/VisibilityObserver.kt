/*
 * Watches a nullable Boolean and shows or hides parts of the owning JunkCleanFragment's result
 * layout, fetching its binding through JunkCleanFragment.getBinding on every change.
 */
package app.scenes.junk

import android.view.View
import androidx.lifecycle.Observer

internal class VisibilityObserver<T>(
    private val owner: JunkCleanFragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null value passes the cast as null, while a non-Boolean value throws
        // ClassCastException.
        val booled = value as Boolean?
        if (ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.o0Oo00o0(byteArrayOf(), 153, booled)) {
            JunkCleanFragment.getBinding(owner).resultLayout.resultText.visibility = View.VISIBLE
        } else {
            // Hide the whole result layout only while its text is still shown
            if (JunkCleanFragment.getBinding(owner).resultLayout.resultText.visibility == View.VISIBLE) {
                // The root is set to INVISIBLE, not GONE, so it keeps its layout space and the
                // text's own visibility stays VISIBLE.
                JunkCleanFragment.getBinding(owner).resultLayout.root
                    .visibility = View.INVISIBLE
            }
        }
    }
}
