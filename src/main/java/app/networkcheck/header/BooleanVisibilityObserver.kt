package app.networkcheck.header

import android.view.View
import androidx.lifecycle.Observer

/**
 * Shows the status text when the observed flag is true; otherwise hides the status layout
 * if its text is currently visible.
 */
class BooleanVisibilityObserver<T>(val host: NetworkCheckFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val flag = value as Boolean
        if (flag) {
            host.sharedViewModel.adLoadEnd = true
            NetworkCheckFragment.bindingOf(host).statusLayout.statusText.run {
                visibility = View.VISIBLE
            }
        } else {
            NetworkCheckFragment.bindingOf(host).statusLayout.statusText.run {
                if (visibility == View.VISIBLE) {
                    NetworkCheckFragment.bindingOf(host).statusLayout.root.run {
                        visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}
