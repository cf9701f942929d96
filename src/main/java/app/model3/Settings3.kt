/*
 * Models settings made of an enabled flag, a count and a list of MediaItem filters, with equality,
 * hash and text form over all three.
 */
package app.model3

import app.model2.MediaItem
import support.text.StringDecoder
import app.strings.builder.codec.StringBuilderDecoder
import app.strings.bytes.codec.ByteStringDecoder

class Settings3 (var enabled: Boolean, var count: Int, var filters: List<MediaItem>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        // filters uses List equality, so both lists must hold equal MediaItem elements in the same
        // order.
        if (other is Settings3 &&
            enabled == other.enabled &&
            count == other.count &&
            filters == other.filters) {
            return true;
        }
        return false;
    }
    
    override fun hashCode(): Int {
        var _hx = if (enabled) 1 else 0;
        _hx = 31 * _hx + count.hashCode();
        // Example: enabled true, count 3 and an empty list give 31 * 1 + 3 = 34, then 31 * 34 + 1
        // = 1055, since an empty list hashes to 1.
        _hx = 31 * _hx + filters.hashCode();
        return _hx;
    }
    
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 209))
            .append(enabled)
            .append(StringDecoder.decode(byteArrayOf(), 81)).append(count)
            .append(StringDecoder.decode(byteArrayOf(), 198)).append(filters)
        return StringBuilderDecoder.build(byteArrayOf(), 33, builder)
    }
    

}
