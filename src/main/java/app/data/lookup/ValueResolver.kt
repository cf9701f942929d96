/*
 * Picks the text to show for a DetailRecord. A non-empty alias wins; otherwise displayName is
 * returned, which may be null.
 */
package app.data.lookup

import app.data.lookup.scan.item.DetailRecord
import app.text.codec.bytes.impl.ByteStringDecoder

object ValueResolver {
    init {
        ByteStringDecoder.decode(byteArrayOf(), 22)
    }

/**
 * 获取展示值：优先 alias > displayName
 */
fun resolveValue(record: DetailRecord): String? {
    return if (!record.alias.isNullOrEmpty()) record.alias else record.displayName
}
}
