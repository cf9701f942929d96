/*
 * Turns index-based repository calls into queries on the phrase database's DAO. fetchPhrase and
 * listPhrases both return null for null text without querying. Index values 0, 1 and 2 each select
 * a DAO query, and any other value selects the last branch. The DAO is looked up through
 * PhraseDatabase.get() on every access.
 */
package app.phrase.model.impl

import app.game.core.phrase.model.PhraseDataSource
import app.settings.model.ServerRecord
import com.mc.cpyr.module_phrase.db.PhraseDatabase

/** Reads idioms through the phrase database's DAO; [index] picks the character column the query uses. */
class PhraseRepositoryImpl : PhraseDataSource {

    private val dao get() = PhraseDatabase.get().dataSource()

    override fun getStore(): ServerRecord? = dao.findFirst()

    override fun fetchPhrase(index: Int, text: String?, exclude: String?, weight: Float): ServerRecord? {
        text ?: return null
        // A null exclude is turned into an empty string with orEmpty before it is passed on.
        val other = exclude.orEmpty()
        // Index 3 and any negative or larger value use findLatest.
        return when (index) {
            0 -> dao.findEntry(text, other)
            1 -> dao.findRecord(text, other)
            2 -> dao.findRecordByPair(text, other)
            else -> dao.findLatest(text, other)
        }
    }

    override fun listPhrases(index: Int, text: String?, limit: Int, weight: Float): List<String>? {
        text ?: return null
        // The same index rule applies: 0, 1 and 2 each select a query, and any other value uses
        // queryNamesFor, capped at limit.
        return when (index) {
            0 -> dao.queryNames(text, limit)
            1 -> dao.queryValues(text, limit)
            2 -> dao.queryIds(text, limit)
            else -> dao.queryNamesFor(text, limit)
        }
    }
}
