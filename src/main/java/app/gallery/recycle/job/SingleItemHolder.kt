/*
 * Holds an Item in a mutable field typed Any, so it can be reassigned to any value.
 */
package app.gallery.recycle.job

import app.data.item.Item

class SingleItemHolder(item: Item) {
    var item: Any = item
}
