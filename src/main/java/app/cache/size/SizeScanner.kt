package app.cache.size

import app.cache.scan.ScanResult2
import app.model2.ListItem
import io.reactivex.rxjava3.functions.Consumer

interface SizeScanner
{
    fun scan(bundleFiles: Map<String, List<ScanResult2.Item.DetailRecord>>, categoryType: Int = -1, listener: Consumer<ListItem>)
}
