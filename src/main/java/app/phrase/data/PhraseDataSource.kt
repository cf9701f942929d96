/*
 * Declares lookups over stored phrase data. Category queries take a limit and return lists of
 * strings, while title-plus-key or title-plus-uid lookups return a nullable ServerRecord.
 */
package app.phrase.data

import app.settings.model.ServerRecord

interface PhraseDataSource {
    fun queryNames(category: String, limit: Int): List<String>
    fun queryValues(category: String, limit: Int): List<String>
    fun findEntry(title: String, key: String): ServerRecord?
    fun findRecord(title: String, uid: String): ServerRecord?
    fun queryIds(category: String, limit: Int): List<String>
    fun queryNamesFor(category: String, limit: Int): List<String>
    fun findRecordByPair(title: String, uid: String): ServerRecord?
    fun findFirst(): ServerRecord?
    fun findLatest(title: String, uid: String): ServerRecord?
}
