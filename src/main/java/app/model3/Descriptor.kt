/*
 * Holds a descriptor record of two integers, two strings and an optional ListItem owner, all
 * mutable. equals and hashCode read the same five fields, so changing any of them while the object
 * is a hash set element or map key leaves it stored under a stale hash. toString alternates
 * decoded separators with field values, and StringBuilderDecoder.build turns the builder into the
 * returned text.
 */
package app.model3

import app.model2.ListItem
import support.text.StringDecoder
import app.strings.builder.codec.StringBuilderDecoder
import app.strings.bytes.codec.ByteStringDecoder

class Descriptor (var type: Int = 0, var size: Int = 0, var name: String = "", var label: String = "", owner: ListItem? = null) {
    var owner: ListItem? = owner

    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other is Descriptor &&
            type == other.type &&
            size == other.size &&
            name == other.name &&
            label == other.label &&
            owner == other.owner) {
            return true;
        }
        return false;
    }
    
    override fun hashCode(): Int {
        var _hx = type.hashCode();
        _hx = 31 * _hx + size.hashCode();
        _hx = 31 * _hx + name.hashCode();
        _hx = 31 * _hx + label.hashCode();
        // owner may be null; Kotlin's hashCode on a null reference gives 0, so a missing owner
        // still hashes without failing.
        _hx = 31 * _hx + owner.hashCode();
        return _hx;
    }
    
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 163))
            .append(type)
            .append(ByteStringDecoder.decode(byteArrayOf(), 181)).append(size)
            .append(StringDecoder.decode(byteArrayOf(), 231))
            .append(name)
            .append(StringDecoder.decode(byteArrayOf(), 22))
            .append(label)
            .append(StringDecoder.decode(byteArrayOf(), 89))
            .append(owner)
        return StringBuilderDecoder.build(byteArrayOf(), 120, builder)
    }
    

}
