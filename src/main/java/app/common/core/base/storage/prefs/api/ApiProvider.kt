/*
 * Keeps counters in AppPrefs and, beside each count, the time it was last written, stored under
 * the count's key plus ".time". Store wraps the reads and writes in Single.fromCallable, so each
 * one runs only when subscribed to and on the caller's scheduler. Record reads a count and its
 * write time back into an Entry.
 */
package app.common.core.base.storage.prefs.api

import app.common.core.base.storage.prefs.Entry
import core.common.base.util.pref.store.AppPrefs
import io.reactivex.rxjava3.core.Single

/** Counters and times kept in the app's preferences; each count also keeps when it was written. */
object ApiProvider {

    private fun timeKey(key: String) = "$key.time"

    fun getCount(key: String, defaultValue: Int): Int = AppPrefs.getInt(key, defaultValue)

    /**
     * The time is written right after the count, so Record can tell a stored count from an
     * unwritten one. A key that was never set through putCount keeps time 0.
     */
    fun putCount(key: String, value: Int) {
        AppPrefs.putInt(key, value)
        AppPrefs.putLong(timeKey(key), System.currentTimeMillis())
    }

    fun store(): Store = Store

    object Store {
        fun getInt(key: String, defaultValue: Int): Single<Int> = Single.fromCallable { getCount(key, defaultValue) }

        fun setInt(key: String, value: Int): Single<Int> = Single.fromCallable { putCount(key, value); value }

        fun getLong(key: String, defaultValue: Long): Single<Long> = Single.fromCallable { AppPrefs.getLong(key, defaultValue) }

        fun setLong(key: String, value: Long): Single<Long> = Single.fromCallable { AppPrefs.putLong(key, value); value }

        fun at(key: String): Record = Record(key)
    }

    /** The count stored under [key], read into an [Entry]. */
    class Record(private val key: String) {
        fun put(entry: Entry): Single<Entry> = Single.fromCallable {
            entry.timestamp = AppPrefs.getLong(timeKey(key), 0L)
            // size becomes 1 once a write time exists and stays 0 otherwise. For example, a key
            // never written gives timestamp 0, size 0 and count 0.
            entry.size = if (entry.timestamp == 0L) 0L else 1L
            entry.count = getCount(key, 0)
            entry
        }
    }
}
