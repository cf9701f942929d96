/*
 * Keeps callbacks in an ArrayMap keyed by their hashCode, so callbacks with equal hashes count as
 * one and the first one added stays. Adding and dispatching both lock the map itself. forEach, and
 * emit which calls it, run the action on each stored callback and print and swallow any Exception,
 * so one failing callback does not stop the rest.
 */
package app.callback2

import android.util.ArrayMap
import base.core.util.function.Consumer

class CallbackList<CB : Any> {
    @JvmField
    val callbacks = ArrayMap<Int, CB>()

    fun add(callback: CB) {
        synchronized(callbacks) {
            // 按 hashCode 去重
            val hash = callback.hashCode()
            if (!callbacks.containsKey(hash)) {
                callbacks[hash] = callback
            }
        }
    }

    fun emit(action: Consumer<CB>) = forEach(action)

    fun forEach(action: Consumer<CB>) {
        synchronized(callbacks) {
            // The size is read once under the lock, and the action also runs while the lock is
            // held.
            val size = callbacks.size
            for (i in 0 until size) {
                val callback = callbacks.valueAt(i)
                try {
                    action.accept(callback)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
