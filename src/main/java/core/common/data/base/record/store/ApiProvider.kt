/*
 * Keeps each counter as the text count,timestamp under the caller's key, in the private "records"
 * preferences file.
 */
package core.common.data.base.record.store

import android.content.Context
import android.content.SharedPreferences
import app.base.di.AppComponentHolder

/** Counters kept on the device, each with the time it was last saved. */
object ApiProvider {

    class Record(val count: Int, val timestamp: Long)

    private val prefs: SharedPreferences
        get() = AppComponentHolder.baseAppComponent.appContext().getSharedPreferences("records", Context.MODE_PRIVATE)

    /**
     * Returns null when the key is absent. For example, save(k, 3) at millis 5000 stores "3,5000",
     * which reads back as Record(3, 5000). A value without a comma, or with non-numeric parts,
     * throws.
     */
    fun load(key: String): Record? =
        prefs.getString(key, null)?.split(',')?.let { Record(it[0].toInt(), it[1].toLong()) }

    fun save(key: String, count: Int) {
        // apply writes to disk in the background, while the new value is visible to later reads at
        // once.
        prefs.edit().putString(key, "$count,${System.currentTimeMillis()}").apply()
    }
}
