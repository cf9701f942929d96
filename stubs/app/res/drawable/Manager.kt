// Stand-in for the vimedia SDK's config manager: no SDK config is ever downloaded here, so the ad
// and channel configs stay null and no match result arrives.
package app.res.drawable

import app.sdk.kinetic.config.bridge.ConfigListener

class Manager private constructor() {

    fun interface MatchListener {
        fun onMatch(channel: String, channel2: String)
    }

    val listeners: MutableList<ConfigListener> = mutableListOf()

    val adConfig: Any? = null

    val mmConfig: Any? = null

    private val matchListeners = mutableListOf<MatchListener>()

    fun register(listener: MatchListener) {
        matchListeners.add(listener)
    }

    companion object {
        private val instance = Manager()

        @JvmStatic
        fun instance(): Manager = instance
    }
}
