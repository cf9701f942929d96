/*
 * Pairs a name with a suspending action that returns a Boolean, plus a mutable count that starts
 * at 1.
 */
package app.config.model

import com.security.builder.codec.BuilderCodec
import com.security.strings.codec.table.TableCodec
import strings.codec.StringCodec

class TaskEntry(
    val name: String,
    val action: suspend () -> Boolean
) {
    var count: Int = 1 // Default count is set to 1
    /**
     * Equality and hashCode use only name and action, so entries that differ only in count are
     * equal and hash the same. The action is compared by the function object's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskEntry) return false

        return name == other.name && action == other.action
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(StringCodec.decode(byteArrayOf(), 52))
            append(name)
            append(TableCodec.decode(byteArrayOf(), 183))
            append(action)
        }
        return BuilderCodec.finish(byteArrayOf(), 39, builder)
    }
}
