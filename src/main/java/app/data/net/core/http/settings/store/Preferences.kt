package app.data.net.core.http.settings.store

import app.base.support.logging.TagLogger

/** The status log of a component under its tag: each state it passes is put as one line. */
class Preferences(tag: String) : TagLogger(tag) {

    fun put(state: String) = d(state)

    fun logError(tr: Throwable, msg: String) = error(tr, msg)

    fun remove(state: String) = d(state)
}

object PreferencesFactory {
    fun create(tag: String): Preferences = Preferences(tag)
}
