/*
 * Builds a parameter collection for each tracked interaction (tab, sort and filter clicks, item
 * and page shows, page clicks) and passes it, together with EventBroadcaster, to a dispatch
 * helper. Each method makes the collection through a helper that also receives one of its nullable
 * arguments. It then puts the caller's arguments under key strings returned by helper calls.
 * Nullable arguments go straight to put with no null check. No state is kept between calls, so the
 * methods can be called in any order.
 */
package app.tracking2

import android.content.Context
import app.data.EventBroadcaster
import app.base.core.di.component.holder.AppComponentHolder
import oOOoOoO0.oOOO0oO0.ooOoooO_2

object EventLogger {

    /**
     * Looked up from the application component on every access, so this singleton never holds the
     * Context itself.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    /**
     * The key is put before the value. logSortClick follows the same shape, but its key strings
     * come from a different helper.
     */
    fun logTabClick(key: String, value: String?) {
        val params = ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.o000O(byteArrayOf(), 204, value).apply {
            put(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 155), key)
            put(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 162), value)
        }
        ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.o0oo0O0(byteArrayOf(), 193, EventBroadcaster, params)
    }

    fun logSortClick(key: String, value: String?) {
        val params = ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.o000O(byteArrayOf(), 61, value).apply {
            put(ooOoooO_2.o0oOo0O0(byteArrayOf(), 28), key)
            put(ooOoooO_2.o0oOo0O0(byteArrayOf(), 153), value)
        }
        ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.o0oo0O0(byteArrayOf(), 50, EventBroadcaster, params)
    }

    fun logFilterClick(key: String, value: String?) {
        val params = ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.o000O(byteArrayOf(), 123, value).apply {
            put(ooOoooO_2.o0oOo0O0(byteArrayOf(), 9), key)
            put(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 142), value)
        }
        // Dispatch here goes through oO0OooOO rather than the o0oo0O0 helper used by the tab,
        // sort, item and page-click methods; logPageShow does the same.
        ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oO0OooOO(byteArrayOf(), 199, EventBroadcaster, params)
    }

    /**
     * Stores a single entry: the file id, which may be null.
     */
    fun logItemShow(fileId: String?) {
        val params = ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.o000O(byteArrayOf(), 158, fileId).apply {
            put(ooOoooO_2.o0oOo0O0(byteArrayOf(), 251), fileId)
        }
        ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.o0oo0O0(byteArrayOf(),
            165, EventBroadcaster, params)
    }

    /**
     * The screen name in where is stored first, then the nullable source.
     */
    fun logPageShow(where: String, source: String?) {
        val params = ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.o000O(byteArrayOf(), 150, source).apply {
            put(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 235), where)
            put(ooOoooO_2.o0oOo0O0(byteArrayOf(), 100), source)
        }
        ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oO0OooOO(byteArrayOf(), 99, EventBroadcaster, params)
    }

    /**
     * The source comes first and the target second; only the target may be null.
     */
    fun logPageClick(source: String, target: String?) {
        val params = ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.o000O(byteArrayOf(), 98, target).apply {
            put(ooOoooO_2.o0oOo0O0(byteArrayOf(), 172), source)
            put(ooOoooO_2.o0oOo0O0(byteArrayOf(), 117), target)
        }
        ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.o0oo0O0(byteArrayOf(), 20, EventBroadcaster, params)
    }
}
