/*
 * Pairs a fixed string key with a mutable enabled flag and a callback, with equality, hash and
 * text form built from all three fields.
 */
package app.model3

import support.text.StringDecoder
import app.strings.builder.codec.StringBuilderDecoder
import app.strings.bytes.codec.ByteStringDecoder

class KeyedEntry (val key: String, var enabled: Boolean, var value: Function0<Unit>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        // value is compared with the function object's own equals, so callbacks that don't
        // override it match only when they are the same instance.
        if (other is KeyedEntry &&
            key == other.key &&
            enabled == other.enabled &&
            value == other.value) {
            return true;
        }
        return false;
    }
    
    override fun hashCode(): Int {
        var _hx = key.hashCode();
        // For enabled true this step yields 31 * key.hashCode() + 1 before the callback's hash is
        // mixed in.
        _hx = 31 * _hx + (if (enabled) 1 else 0);
        _hx = 31 * _hx + value.hashCode();
        return _hx;
    }
    
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 25)).append(key)
            .append(StringDecoder.decode(byteArrayOf(), 122)).append(enabled)
            .append(ByteStringDecoder.decode(byteArrayOf(), 214)).append(value)
        return StringBuilderDecoder.finish(byteArrayOf(22), 63, builder)
    }
    

}
