/*
 * Runs an owner's CacheTask items in order, adding each result a task hands back to one shared
 * Section and passing that section to onProgress after every addition. It reads the owner's items,
 * running and busy flags. When the loop ends, it publishes a Criteria wrapping the section to the
 * owner's queue and clears busy.
 */
package app.junk.scan

import android.util.Log
import app.model2.Criteria
import app.model2.Section
import core.text.StringDecoder

class DeleteRunner (
    private val owner: DocumentDeleter,
    private val onProgress: (chunk: Section) -> Unit
) {
    // runs every task and reports the growing section to the caller
    public fun run() {
        // collects the results of all tasks; queued with the criteria once the loop is done
        val section = app.model2.Section(id = 0L, items = ArrayList())
        // The criteria wraps this same section, so results added during the loop are present when
        // it is queued.
        val criteria = Criteria(section = section)
        val items = this.owner.items
            // A null or empty list returns before busy or the queue is touched, so nothing is
            // published.
            if (items==null|| items.isEmpty()) {
                Log.d(StringDecoder.decode(byteArrayOf(), 217), StringDecoder.decode(byteArrayOf(), 32))
                return
            }
            if (this.owner.busy.get()) {
                Log.d(StringDecoder.decode(byteArrayOf(), 231), StringDecoder.decode(byteArrayOf(), 26))
                return
            }

            for (item in items) {
                // running is checked before each item, so clearing it keeps later tasks from
                // starting.
                if (this.owner.running.get()) {
                    this.owner.busy.set(true)
                    item.execute {
                        val pack = it
                        (section.items as? MutableList)?.add(pack)
                        // id acts as a running total of durations: results of 5 and 7 leave it at
                        // 12.
                        section.id += pack.duration
                        onProgress.invoke(section)
                    }
                }
            }

        this.owner.queue.set(criteria)
        this.owner.busy.set(false)
    }


}
