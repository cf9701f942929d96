/*
 * Reads a string by key through ConfigStore and falls back to the given default when that returns
 * null.
 */
package app.base.util.meta

import android.content.Context
import app.store.config.ConfigStore

/**
 * Reads the application's meta-data fields.
 */
object BaseAdapter {

    fun readMetaData(context: Context, key: String, defaultValue: String): String =
        ConfigStore.getString(context, key, defaultValue) ?: defaultValue
}
