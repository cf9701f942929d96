package app.nav.stack

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the lock-screen feature is switched on, and whether it is currently showing. */
class SettingsFlags private constructor() {
    val enabled = AtomicBoolean(false)
    val active = AtomicBoolean(false)

    companion object {
        private val shared by lazy { SettingsFlags() }

        @JvmStatic
        fun getInstance(): SettingsFlags = shared
    }
}
