package app.data.config

/** A log sink an [AppConfig] can be given. */
interface AppLogger
