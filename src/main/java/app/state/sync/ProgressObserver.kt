/*
 * Sets the dialog's progress bar from each Float update, truncating toward zero, so 42.9 shows as
 * 42.
 */
package app.state.sync

import androidx.lifecycle.Observer

class ProgressObserver<T : Any?>(val fragment: WifiConnectingDialog) : Observer<T?> {
    override fun onChanged(o: T?) {
        val percent = o as Float
        fragment.binding.progressBar.progress = percent.toInt()
    }
}
