package app.cache.dao

import support.text.StringDecoder

/**
 * Mutable record holding an item's type, key, display texts and result flag.
 */
data class ItemRecord(
    val type: Int,
    var title: CharSequence,
    var message: CharSequence,
    var summary: CharSequence,
    var buttonText: CharSequence,
    var category: CharSequence,
    var label: CharSequence,
    var detail: CharSequence,
    var subtitle: CharSequence,
    var result: Boolean = true
) {
    var index: Int = -1
    var note: CharSequence = StringDecoder.decodeBytes(byteArrayOf(), 219)
}
