package app.core.data.prefs

import android.content.SharedPreferences
import io.reactivex.rxjava3.core.Single

/** String values kept in shared preferences, read and written as single results. */
class ApiClient(private val prefs: SharedPreferences) {

    fun fetch(key: String): Single<String> = Single.fromCallable { prefs.getString(key, null) ?: throw NoSuchElementException(key) }

    fun save(key: String, value: String): Single<Boolean> =
        Single.fromCallable { prefs.edit().putString(key, value).commit() }
}
