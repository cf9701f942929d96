/*
 * Each string value is kept in its own file, named by its key, inside one directory under the
 * app's files directory, and okio does the reading and writing. Entry objects are cached per key,
 * so get and put on a key usually share one Entry and its lock. A key that is evicted from the
 * cache gets a new Entry the next time it is used.
 */
package com.tz.gg.zz.nfs

import android.content.Context
import android.util.LruCache
import app.di.factories.KeyValueStore
import java.io.File
import java.io.IOException
import java.util.NoSuchElementException
import oOOoOoO0.oOOO0oO0.ooOoooO_2
import okio.buffer
import okio.sink
import okio.source

class FileDiskKv(context: Context) : KeyValueStore {
    private val appContext: Context = context.applicationContext
    /**
     * This cache holds at most 16 Entry objects, and evicting one drops only the object, not its
     * file.
     */
    private val cache = LruCache<String, Entry>(16)

    /**
     * The lookup and the insert both run under the cache lock, so callers asking for the same
     * cached key receive the same Entry. The directory is created if it is missing.
     */
    fun entryFor(key: String): Entry = synchronized(cache) {
        cache[key]
            ?: run {
                val dir = File(appContext.filesDir, ooOoooO_2.o0oOo0O0(byteArrayOf(), 45))
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                Entry(dir, key).also {
                    cache.put(key, it)
                }
            }
    }

    class Entry(private val dir: File, private val key: String) {
        val file by lazy { File(dir, key) }

        @Throws(IOException::class)
        @Synchronized
        fun readText(): String {
            val exists = file.exists()
            // A missing file is reported as an IOException, and get rethrows it as
            // NoSuchElementException.
            if (!exists) throw IOException(ooOoooO_2.o0oOo0O0(byteArrayOf(), 208) + key + ']'.toString())
            // An empty file, or one whose decoded text is empty, gives an empty string.
            if (file.length() > 0) {
                val text = file.source().buffer().use { it.readUtf8() }
                if (!text.isNullOrEmpty()) return text
            }
            return ""
        }
    }

    override fun get(key: String): String {
        try {
            return entryFor(key).readText()
        } catch (e: Exception) {
            // Every failure is reported as this same exception, with no cause attached.
            throw NoSuchElementException(ooOoooO_2.o0oOo0O0(byteArrayOf(), 138))
        }
    }

    @Throws(IOException::class)
    override fun put(key: String, value: String) {
        val entry = entryFor(key)
        // This uses the same monitor as the @Synchronized readText, so a read through this Entry
        // waits until the write is done.
        synchronized(entry) {
            if (!entry.file.exists()) entry.file.createNewFile()
            // sink() opens the file without append, so the old content is replaced. use then
            // flushes and closes the sink.
            entry.file.sink()
                .buffer()
                .use {
                    it.writeUtf8(value)
                }
        }
    }
}
