package core.state.shared.store

import androidx.lifecycle.MutableLiveData

/** The reward amount the app currently shows. */
class AmountStore private constructor() {

    val amountLive = MutableLiveData<Long>()

    companion object {
        private val shared by lazy { AmountStore() }

        @JvmStatic
        fun current(): AmountStore = shared
    }
}
