package app.base.lib.common.storage.prefs

import core.common.base.util.pref.store.AppPrefs

/**
 * Simple values kept in the app's default key-value store.
 */
class PreferenceStore private constructor() {

    fun getLong(key: String, defaultValue: Long): Long = AppPrefs.getLong(key, defaultValue)

    companion object {
        val instance: PreferenceStore by lazy { PreferenceStore() }
    }
}
