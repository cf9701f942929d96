package app.scenes.wifiap.ui

import app.core.scenes.wifi.ap.event.WifiApEvent
import app.core.scenes.wifi.ap.viewmodel.WifiApViewModel
import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment
import oOOoOoO0.oO00OoOO.oOoo00oO
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class WifiApObserver<T>(val owner: Owner) : oOoo00oO<Any> {

    override fun onChanged(t: Any) {
        val event = t as WifiApEvent
        when (event) {
            is WifiApEvent.WifiApListEvent -> {
                // Sets the header title, then hands the new list to the lazily created holder
                WifiApFragment.getShareViewModel(owner.fragment).headerViewModel
                    .setTitle(ooOoooO_2.o0oOo0O0(byteArrayOf(), 240))
                val holder = owner.fragment.adapter.value
                (holder as WifiApViewModel).updateList(event.list)
            }
            is WifiApEvent.WifiApStateEvent -> {
            }
            is WifiApEvent.WifiApErrorEvent -> {
            }
        }
    }
}
