/*
 * Scanning contract: records grouped by package go in, one ListItem per package goes out through
 * the listener.
 */
package app.cache.size

import app.data.lookup.scan.item.DetailRecord
import app.model2.ListItem
import io.reactivex.rxjava3.functions.Consumer

interface SizeScanner
{
    fun scan(bundleFiles: Map<String, List<DetailRecord>>, categoryType: Int = -1, listener: Consumer<ListItem>)
}
