/*
 * Records a start and end time as Long, a nullable mutable list of Settings2 and a ready flag,
 * with equality, hash and text form over all four fields.
 */
package app.model3

import support.text.StringDecoder
import app.strings.builder.codec.StringBuilderDecoder

class Stats (var start: Long = 0.toLong(), var end: Long = 0.toLong(), items: List<Settings2>? = null, var ready: Boolean = false) {
    // The list given to the constructor is not kept; it always starts unset
    var items: MutableList<Settings2>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        // A new instance always has null items, so two Stats match on that field until a list is
        // assigned to one of them.
        if (other is Stats &&
            start == other.start &&
            end == other.end &&
            items == other.items &&
            ready == other.ready) {
            return true;
        }
        return false;
    }
    
    override fun hashCode(): Int {
        var _hx = start.hashCode();
        _hx = 31 * _hx + end.hashCode();
        // A null list adds 0 here while an empty list adds 1, so an unset list and an empty one
        // give different hashes.
        _hx = 31 * _hx + items.hashCode();
        _hx = 31 * _hx + (if (ready) 1 else 0);
        return _hx;
    }
    
    override fun toString(): String {
        // Each field follows a separator from StringDecoder, and StringBuilderDecoder.build
        // produces the returned text from the finished builder.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 201)).append(start)
            .append(StringDecoder.decode(byteArrayOf(), 231)).append(end)
            .append(StringDecoder.decode(byteArrayOf(), 90)).append(items)
            .append(StringDecoder.decode(byteArrayOf(), 151)).append(ready)
        return StringBuilderDecoder.build(byteArrayOf(), 214, builder)
    }
    

}
