/*
 * Stores phrase game progress as Gson JSON in the phrase_game shared preferences, under two keys:
 * stats and bounds. Reads through read, writes through write, and both get prefs and Gson from
 * AppComponentHolder on every access. A stored value counts only if its timestamp falls on today;
 * otherwise a new default object is returned, and nothing is deleted.
 */
package app.phrase.model.impl

import android.content.Context
import android.text.format.DateUtils
import app.base.di.AppComponentHolder
import app.game.core.phrase.model.ConfigStore
import app.phrase.model.data.CacheStats
import app.phrase.model.data.TimedBounds

/** Keeps the day's counts in shared preferences; a new day starts from zero. */
class ConfigStoreImpl : ConfigStore {

    /**
     * Looked up again on every access; there is no cached field.
     */
    private val prefs get() = AppComponentHolder.baseAppComponent.context()
        .getSharedPreferences("phrase_game", Context.MODE_PRIVATE)

    private val gson get() = AppComponentHolder.baseAppComponent.gson()

    /**
     * A missing key, or stats from an earlier day, both give a fresh CacheStats, which is how a
     * new day starts from zero.
     */
    override fun getPhrase(): CacheStats = read("stats", CacheStats::class.java)
        ?.takeIf { DateUtils.isToday(it.timestamp) } ?: CacheStats()

    /**
     * Same rule as getPhrase, applied to the bounds key.
     */
    override fun createScreen(): TimedBounds = read("bounds", TimedBounds::class.java)
        ?.takeIf { DateUtils.isToday(it.timestamp) } ?: TimedBounds()

    override fun saveStats(stats: CacheStats) = write("stats", stats)

    override fun saveBounds(bounds: TimedBounds) = write("bounds", bounds)

    override fun checkAnswer(answer: String?, pick: String?): Boolean =
        !answer.isNullOrEmpty() && !pick.isNullOrEmpty()

    /**
     * Null when the key was never written; otherwise Gson turns the stored JSON back into the
     * requested type.
     */
    private fun <T> read(key: String, type: Class<T>): T? =
        prefs.getString(key, null)?.let { gson.fromJson(it, type) }

    private fun write(key: String, value: Any) {
        // apply writes to disk in the background; a read right after still sees the new value.
        prefs.edit().putString(key, gson.toJson(value)).apply()
    }
}
