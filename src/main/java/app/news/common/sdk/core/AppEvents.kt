package app.news.common.sdk.core

import app.model2.Result2
import support.lifecycle.LiveData2

/** App-wide events the news pages follow: [stateEvent] carries changes of the reading settings. */
class AppEvents private constructor() {

    val stateEvent = LiveData2<Result2<Any>>()

    companion object {
        private val shared by lazy { AppEvents() }

        @JvmStatic
        fun getInstance(): AppEvents = shared
    }
}
