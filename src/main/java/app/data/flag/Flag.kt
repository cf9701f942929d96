/*
 * Wraps one Boolean as a value object whose equality and hash follow only that Boolean, and builds
 * its text form from decoded pieces plus the value.
 */
package app.data.flag

import support.text.StringDecoder
import app.text.builder.core.StringBuilderHelper

class Flag(@JvmField val value: Boolean) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other is Flag) {
            value == other.value
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        // Gives 1 for true and 0 for false, so equal flags always hash alike.
        var result = if (value) 1 else 0
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 234)).append(value)
        return StringBuilderHelper.build(byteArrayOf(38), 15, builder)
    }
}
