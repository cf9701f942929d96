/*
 * Reads long settings through AppPrefs.getLong, passing key and default through unchanged.
 */
package app.base.common.support.config.prefs

import core.common.base.util.pref.store.AppPrefs

/** Reads stored values. */
object ValueReader {

    fun read(key: String, defaultValue: Long): Long = AppPrefs.getLong(key, defaultValue)
}
