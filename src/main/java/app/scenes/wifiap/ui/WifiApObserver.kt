/*
 * Reacts to Wi-Fi AP events: a list event sets the scene title and replaces the fragment's adapter
 * contents, while state and error events are ignored.
 */
package app.scenes.wifiap.ui

import app.config.model.Token
import app.core.state.WifiApEvent
import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment
import androidx.lifecycle.Observer
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class WifiApObserver<T>(val owner: WifiApFragment) : Observer<WifiApEvent<List<Token>>> {

    override fun onChanged(t: WifiApEvent<List<Token>>) {
        val event = t
        when (event) {
            is WifiApEvent.WifiApListEvent -> {
                // Sets the header title, then hands the new list to the lazily created holder
                owner.mModel.sceneStyle.title = ooOoooO_2.o0oOo0O0(byteArrayOf(), 240)
                val holder = owner.adapter
                // A null list becomes empty, so the adapter is cleared instead of keeping stale
                // items.
                holder.items = event.content.orEmpty()
                // A full refresh is needed because the whole item list was swapped out, not
                // edited.
                holder.notifyDataSetChanged()
            }
            is WifiApEvent.WifiApStateEvent -> {
            }
            is WifiApEvent.WifiApErrorEvent -> {
            }
        }
    }
}
