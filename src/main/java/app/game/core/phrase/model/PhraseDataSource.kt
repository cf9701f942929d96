package app.game.core.phrase.model

import app.settings.model.ServerRecord

/** Idioms for the board: a random one, one crossing it at [index], and other characters for [index]. */
interface PhraseDataSource {
    fun getStore(): ServerRecord?
    fun fetchPhrase(index: Int, text: String?, exclude: String?, weight: Float): ServerRecord?
    fun listPhrases(index: Int, text: String?, limit: Int, weight: Float): List<String>?
}
