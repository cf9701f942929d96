package app.cache.dao

import support.text.StringDecoder

/**
 * Mutable record holding an item's type, key, display texts and result flag.
 */
data class ItemRecord(
    val type: Int,
    val key: String,
    val title: CharSequence,
    var summary: CharSequence,
    var description: CharSequence,
    var category: CharSequence,
    var label: CharSequence,
    var detail: CharSequence,
    var subtitle: CharSequence,
    var result: Boolean = true
) {
    var index: Int = -1
    var note: CharSequence = StringDecoder.decodeBytes(byteArrayOf(), 219)
}
