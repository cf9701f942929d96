/*
 * Builds two string keys at class-initialization time by reversing a chained XOR over byte arrays,
 * then runs a fixed series of decoder calls. Loading the companion first touches Constants, which
 * runs its init block, then evaluates begin(), which makes more decoder calls and returns true.
 * There is no instance state; the work happens once per class load, unless begin() is called again
 * directly.
 */
package app.flow.pipeline.tasks.lifecycle

import app.core.codec.text.impl.StringDecoder
import lib.codec.ByteDecoder
import util.text.AppCharsets
import java.nio.charset.Charset

interface AdLifecycle {
    object Constants {
        @JvmField
        val PRIMARY_KEY: String

        @JvmField
        val SECONDARY_KEY: String

        init {
            val first = byteArrayOf()
            // Each byte was chained with the one before it; undo from the end.
            for (position in first.size - 1 downTo 1) {
                first[position] = (first[position].toInt() xor first[position - 1].toInt()).toByte()
            }
            // The guard keeps an empty array from indexing position 0; the loop above already runs
            // zero times when the size is 0 or 1.
            if (first.isNotEmpty()) first[0] = (first[0].toInt() xor 90).toByte()
            val charset: Charset = AppCharsets.DEFAULT
            PRIMARY_KEY = String(first, charset)
            // Same reversal as the first array, written as a while loop, with a different constant
            // for the first byte.
            val second = byteArrayOf()
            var index = second.size - 1
            while (index >= 1) {
                second[index] = (second[index].toInt() xor second[index - 1].toInt()).toByte()
                index--
            }
            if (second.isNotEmpty()) second[0] = (second[0].toInt() xor 58).toByte()
            SECONDARY_KEY = String(second, charset)
            // Return values of these calls are not stored; they run once, in this order, when
            // Constants is initialized.
            StringDecoder.decode(byteArrayOf(), 105)
            ByteDecoder.decode(byteArrayOf(), 213)
            StringDecoder.decode(byteArrayOf(), 171)
            ByteDecoder.decode(byteArrayOf(), 102)
            ByteDecoder.decode(byteArrayOf(), 244)
            ByteDecoder.decode(byteArrayOf(), 47)
            StringDecoder.decode(byteArrayOf(), 186)
            StringDecoder.decode(byteArrayOf(), 252)
            StringDecoder.decode(byteArrayOf(), 229)
            StringDecoder.decode(byteArrayOf(), 48)
            StringDecoder.decode(byteArrayOf(), 2)
            StringDecoder.decode(byteArrayOf(), 139)
            ByteDecoder.decode(byteArrayOf(), 222)
            ByteDecoder.decode(byteArrayOf(), 87)
            StringDecoder.decode(byteArrayOf(), 112)
            ByteDecoder.decode(byteArrayOf(), 182)
            ByteDecoder.decode(byteArrayOf(), 200)
            ByteDecoder.decode(byteArrayOf(), 209)
            StringDecoder.decode(byteArrayOf(), 255)
            ByteDecoder.decode(byteArrayOf(), 141)
        }
    }
    companion object {
        @JvmField
        val CONSTANTS: Constants = Constants

        /**
         * Declared after CONSTANTS, so Constants is initialized before begin() runs.
         */
        @JvmField
        val begin: Boolean = begin()

        @JvmStatic
        fun begin(): Boolean {
            ByteDecoder.decode(byteArrayOf(), 143)
            ByteDecoder.decode(byteArrayOf(), 187)
            StringDecoder.decode(byteArrayOf(), 167)
            StringDecoder.decode(byteArrayOf(), 200)
            ByteDecoder.decode(byteArrayOf(), 196)
            StringDecoder.decode(byteArrayOf(), 100)
            ByteDecoder.decode(byteArrayOf(), 171)
            ByteDecoder.decode(byteArrayOf(), 54)
            StringDecoder.decode(byteArrayOf(), 210)
            StringDecoder.decode(byteArrayOf(), 142)
            StringDecoder.decode(byteArrayOf(), 20)
            StringDecoder.decode(byteArrayOf(), 89)
            ByteDecoder.decode(byteArrayOf(), 53)
            ByteDecoder.decode(byteArrayOf(), 218)
            ByteDecoder.decode(byteArrayOf(), 39)
            ByteDecoder.decode(byteArrayOf(), 90)
            StringDecoder.decode(byteArrayOf(), 232)
            StringDecoder.decode(byteArrayOf(), 176)
            ByteDecoder.decode(byteArrayOf(), 102)
            StringDecoder.decode(byteArrayOf(), 225)
            // Always true, so the result carries no success or failure information.
            return true
        }
    }
}
