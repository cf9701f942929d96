package app.kit.ads.core.manager

import app.config.online.SessionManager

/** The ad settings of the current online config, if any. */
class AdSettings private constructor() {

    fun current() = SessionManager.getSessionOrEmpty()?.settings

    companion object {
        private val shared by lazy { AdSettings() }

        @JvmStatic
        fun getInstance(): AdSettings = shared
    }
}
