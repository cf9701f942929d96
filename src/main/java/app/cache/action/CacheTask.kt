/*
 * Contract for cache tasks: execute reports through a Consumer, clearCache handles one item.
 */
package app.cache.action

import app.model2.ListItem
import app.util.Consumer

abstract class CacheTask {
    abstract fun execute(consumer: Consumer<ListItem>): Boolean
    abstract fun clearCache(item: ListItem): Boolean
}
