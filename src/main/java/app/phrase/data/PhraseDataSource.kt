package app.phrase.data

import app.settings.model.ServerRecord

interface PhraseDataSource {
    fun listPage(category: String, offset: Int): List<String>
    fun listAll(category: String, limit: Int): List<String>
    fun findRecord(title: String, key: String): ServerRecord?
    fun fetchRecord(title: String, uid: String): ServerRecord?
    fun fetchIds(category: String, limit: Int): List<String>
    fun fetchNames(category: String, limit: Int): List<String>
    fun saveRecord(title: String, uid: String): ServerRecord?
    fun currentRecord(): ServerRecord?
    fun updateRecord(title: String, uid: String): ServerRecord?
}
