/*
 * Looks up one meta-data value of this app's manifest entry as text.
 */
package app.store.config

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the fields the build writes into the application's meta-data.
 */
object ConfigStore {

    fun getString(context: Context, key: String, defaultValue: String): String? {
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // A missing bundle or key gives defaultValue; a value of any other type becomes text
            // through toString.
            info.metaData?.get(key)?.toString() ?: defaultValue
        } catch (e: PackageManager.NameNotFoundException) {
            defaultValue
        }
    }
}
