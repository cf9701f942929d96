/*
 * Keeps one shared stack of key/value entries behind a lazily created single instance.
 */
package app.nav.stack

import app.util.builder.codec.BuilderStringDecoder
import app.util.text.codec.bytes.ByteStringDecoder
import java.util.Stack
import navigation.model.EntryValue
import platform.text.StringDecoder

/**
 * Holds a stack of keyed entries.
 */
class BackStack private constructor() {
    /**
     * Public and mutable, so every caller of get() reads and changes this same stack.
     */
    val stack = Stack<Entry>()

    /**
     * As a data class, equality and hashCode compare both key and value.
     */
    data class Entry(val key: Any, val value: EntryValue) {
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decodeBytes(byteArrayOf(), 240)).append(key)
                .append(StringDecoder.decodeBytes(byteArrayOf(), 147))
                .append(value)
            return BuilderStringDecoder.decodeAndBuild(byteArrayOf(), 153, builder)
        }
    }

    companion object {
        init {
            // Result is unused; the call runs once when the class is initialized.
            ByteStringDecoder.decode(byteArrayOf(), 197)
        }

        /**
         * Lazy initialization is synchronized by default, so the first get() creates the only
         * instance even under concurrent calls.
         */
        private val instance by lazy { BackStack() }

        /**
         * The private constructor leaves this as the only way to reach the stack.
         */
        fun get() = instance
    }
}
