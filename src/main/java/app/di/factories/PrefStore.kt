/*
 * Adapts a lazily created ApiClient to KeyValueStore, blocking on each fetch and save.
 */
package app.di.factories

import app.core.data.prefs.ApiClient
import app.text.build.StringBuilderDecoder
import common.util.lazy.LazyFactory

class PrefStore : KeyValueStore {
    
    val store: ApiClient by LazyFactory.create(PrefStoreProvider)
    
    override fun get(key: String): String = try {
        store.fetch(key).blockingGet()
    } catch (e: Exception) {
        throw NoSuchElementException(StringBuilderDecoder.decodeAppend(byteArrayOf(), 118, StringBuilder(), key))
    }
    
    override fun put(key: String, value: String) {
        try {
            store.save(key, value).blockingGet()
        } catch (e: Exception) { }
    }

}
