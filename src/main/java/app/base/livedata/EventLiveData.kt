package app.base.livedata

import app.core.state.WifiApEvent
import androidx.lifecycle.MutableLiveData

/**
 * Live data of [WifiApEvent]s: a value, a state or an error message.
 */
class EventLiveData<T> : MutableLiveData<WifiApEvent<T>>() {

    /** Turns the current value into an error event carrying [message]. */
    fun showMessage(message: String) {
        value = WifiApEvent.WifiApErrorEvent(message, value?.content)
    }
}
