/*
 * Holds Entry, a mutable record whose equality and hash rest on its integer code alone. The
 * companion makes one decoder call when the class is first initialized.
 */
package weather.api

import app.lottie.text.StringBuilderDecoder
import codec.strings.StringDecoder

class Logger {
    class Entry(
        @JvmField var code: Int
    ) {
        @JvmField
        var first: Double = 0.0
        @JvmField
        var second: Double = 0.0

        // 空实现
        fun log(s: String) {
        }

        /**
         * Entries with the same code are equal even when first and second differ, so a hash set
         * keeps only one of them.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || (other is Entry && this.code == other.code)
        }

        override fun hashCode(): Int {
            return code
        }


        /**
         * Builds the text from a decoded prefix, then code, then a decoded suffix appended into
         * the same builder.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 249)).append(code)
            return StringBuilderDecoder.appendDecoded(byteArrayOf(61), 20, builder)
        }
    }

    companion object Companion {
        init {
            StringDecoder.decode(byteArrayOf(), 92)
        }
    }
}
