package app.search.recent

import android.content.Intent
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger
import oOOoOoO0.oOOO0oO0.ooOoooO_2
import app.base.util.logging.impl.factory.ConfigValueFactory
import app.text.codec.bytes.plain.ByteStringDecoder

/**
 * A cache for the most recent keywords.
 */
object RecentQueryCache {

    private val maxRecent = 10

    private val sequenceHolder by lazy {
        AtomicInteger((System.currentTimeMillis() % 0xFFFF).toInt())
    }

    /**
     * This set is exactly a copy of the [recentQueue], but just make its
     * usage of searching up to O(1).
     */
    private val recentSet = HashSet<String>(32)
    private val recentQueue = LinkedList<String>()

    /**
     * Records the keyword carried by the [intent] unless it is already recent.
     *
     * @param intent The request to check.
     * @return The keyword, or an empty string when it was already recent.
     */
    fun rememberQuery(intent: Intent): String {
        val keyword = intent.getStringExtra(ooOoooO_2.o0oOo0O0(byteArrayOf(), 138)).orEmpty()
        if (keyword.isEmpty()) {
            return ByteStringDecoder.decode(byteArrayOf(), 28)
        }

        val isRecent = keyword.isNotEmpty() && keyword !in recentSet
        ConfigValueFactory.forTag(ByteStringDecoder.decode(byteArrayOf(), 97))
            .error("${ByteStringDecoder.decode(byteArrayOf(), 100)}$isRecent${ooOoooO_2.o0oOo0O0(byteArrayOf(), 177)}$keyword")
        if (!isRecent) {
            return ""
        }

        if (keyword.isNotEmpty()) {
            synchronized(recentSet) {
                recentQueue.addFirst(keyword)
                recentSet.add(keyword)
            }
            ConfigValueFactory.forTag(ByteStringDecoder.decode(byteArrayOf(), 97))
                .error("${ooOoooO_2.o0oOo0O0(byteArrayOf(), 230)}$keyword")
            if (recentQueue.size > maxRecent) {
                synchronized(recentSet) {
                    while (recentQueue.size > maxRecent) {
                        recentQueue.pollLast()?.let { recentSet.remove(it) }
                    }
                }
            }
        }

        return keyword
    }

    fun stampRequestId(intent: Intent): String {
        val value = sequenceHolder.incrementAndGet().toString()
        intent.putExtra(ooOoooO_2.o0oOo0O0(byteArrayOf(), 213), value)
        return value
    }
}
