package app.proxy.core.console.prefs

/** Keys of the console's own settings. */
object PrefKeys {
    const val CONSOLE_SWITCH_KEY = "console_switch"
}
