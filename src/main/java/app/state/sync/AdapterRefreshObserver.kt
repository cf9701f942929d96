/*
 * Redraws the entire dialog list on every emission and ignores the emitted value.
 */
package app.state.sync

import androidx.lifecycle.Observer

internal class AdapterRefreshObserver(private val owner: WifiConnectingDialog) : Observer<Int> {
    override fun onChanged(value: Int?) {
        owner.adapter.notifyDataSetChanged()
    }

}
