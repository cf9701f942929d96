package app.update.check

/** The update settings. */
object UpdateSettings
