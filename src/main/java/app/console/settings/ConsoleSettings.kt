package app.console.settings

import app.proxy.core.console.prefs.PrefKeys

/** The console's switch setting. */
object ConsoleSettings {
    const val valueKeyName = PrefKeys.CONSOLE_SWITCH_KEY
}
