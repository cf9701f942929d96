package app.core.ad.common.data.repo

import support.lifecycle.LiveData2

/** The ad config and the ad position config last loaded from the SDK. */
class AdConfigRepository private constructor() {

    val adConfigJob = LiveData2<Any>()

    val adPositionJob = LiveData2<Any>()

    companion object {
        private val holder by lazy { AdConfigRepository() }

        @JvmStatic
        fun getInstance(): AdConfigRepository = holder
    }
}
