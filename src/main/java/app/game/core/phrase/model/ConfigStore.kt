package app.game.core.phrase.model

import app.phrase.model.data.CacheStats
import app.phrase.model.data.TimedBounds

/** The day's answer counts of the phrase game. */
interface ConfigStore {
    fun getPhrase(): CacheStats
    fun createScreen(): TimedBounds
    fun saveStats(stats: CacheStats)
    fun saveBounds(bounds: TimedBounds)
    fun checkAnswer(answer: String?, pick: String?): Boolean
}
