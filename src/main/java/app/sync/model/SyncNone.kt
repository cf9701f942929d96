/*
 * A fieldless marker whose instances all equal one another, with type fixed at 0. toString writes
 * decoder-produced labels alongside 0 and three null values.
 */
package app.sync.model

import app.strings.StringBuilderDecoder

class SyncNone {
    val type: Int
        get() {
            return 0
        }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other is SyncNone)
            return null == null && null == null && null == null

        return false
    }

    /**
     * The constant 0 is consistent with equals, which treats any two instances as equal.
     */
    override fun hashCode(): Int {
        var h = 0

        return h
    }

    override fun toString(): String {
        val builder = StringBuilder()
        StringBuilderDecoder.appendIntField(byteArrayOf(), 249, builder, 0)
        StringBuilderDecoder.appendField(byteArrayOf(), 109, builder, null)
        StringBuilderDecoder.appendField(byteArrayOf(), 233, builder, null)
        StringBuilderDecoder.appendField(byteArrayOf(), 207, builder, null)
        return StringBuilderDecoder.finish(byteArrayOf(), 181, builder)
    }
}
