/*
 * Pops the newest index from the owner's idHistory stack and emits it on idSubject, emitting
 * nothing when the stack is empty.
 */
package app.di.factories

import common.util.functions.Action

class PopIndexRunnable(private val owner: FeedLoader) : Action {

    override fun run() {
        with (owner) {
            val history = idHistory
            var index = -1
            if (!history.stack.isEmpty()) {
                try {
                    // A failed pop leaves index at -1, so nothing is sent.
                    index = history.stack.pop()
                } catch (e: Exception) { }
            }
            // 只发送有效（非负）的下标
            index.takeIf { it >= 0 }?.let { idSubject.emit(it) }
        }
    }

}
