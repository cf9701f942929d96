/*
 * Wraps integer reads of the app preferences in a Single and passes writes straight through.
 */
package app.data.remote.api.quota.provider

import core.common.base.util.pref.store.AppPrefs
import io.reactivex.rxjava3.core.Single

/** Counters kept on the device. */
object ApiProvider {

    @JvmStatic
    fun prefs(): Prefs = Prefs

    object Prefs {
        /**
         * The read runs when the Single is subscribed, not when this method is called.
         */
        fun getInt(key: String, defaultValue: Int): Single<Int> = Single.fromCallable { AppPrefs.getInt(key, defaultValue) }

        fun putInt(key: String, value: Int) = AppPrefs.putInt(key, value)
    }
}
