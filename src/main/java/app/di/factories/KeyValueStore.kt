/*
 * Declares a string store whose get may throw NoSuchElementException and whose put may throw
 * IOException.
 */
package app.di.factories

import java.io.IOException

/** Simple string key-value store. */
interface KeyValueStore {

    @Throws(NoSuchElementException::class)
    fun get(key: String): String?

    @Throws(IOException::class)
    fun put(key: String, value: String)
}
