/*
 * Holds string constants set once when the object is first initialized: CONST_A from
 * EncryptedStrings.secretString24, and the keys in the init block through routines that each take
 * a byte array and a per-key number. LaunchBuilder compares its target against KEY_TWO to choose
 * how the activity is started.
 */
package app.navigation.launch

import app.lottie.strings.EncryptedStrings
import app.text.build.impl.StringBuilderDecoder
import app.lottie.codec.Base64Decoder
import codec.strings.StringDecoder
import support.text.AppCharsets

    /**
     * String constants used by [LaunchBuilder]; [KEY_TWO] is compared against the launch target.
     */
    object LaunchKeys {
        @JvmField val KEY_ONE: String
        @JvmField val KEY_TWO: String
        @JvmField val KEY_THREE: String
        @JvmField val KEY_FOUR: String
        @JvmField val KEY_FIVE: String
        @JvmField val KEY_SIX: String
        @JvmField val KEY_SEVEN: String
        @JvmField val KEY_EIGHT: String
        /**
         * Declared before the init block, so this initializer runs before any key below is
         * assigned.
         */
        @JvmField val CONST_A = EncryptedStrings.secretString24()
        
        init {
            // Decoded in place
            val keyOneBytes = byteArrayOf()
            // The result of xorDecode is not kept, so the array is turned into a string only after
            // this call has been given it.
            EncryptedStrings.xorDecode(keyOneBytes, 68)
            KEY_ONE = bytesToString(keyOneBytes)
            val keyTwoBytes = byteArrayOf()
            KEY_TWO = StringBuilderDecoder.decodeToString(keyTwoBytes, 218, keyTwoBytes, AppCharsets.UTF_8)
            val keyThreeBytes = byteArrayOf()
            KEY_THREE = StringBuilderDecoder.decodeToString(keyThreeBytes, 44, keyThreeBytes, AppCharsets.UTF_8)
            val keyFourBytes = byteArrayOf()
            KEY_FOUR = StringBuilderDecoder.decodeToString(keyFourBytes, 227, keyFourBytes, AppCharsets.UTF_8)
            Base64Decoder.decodeBase64(byteArrayOf(), 60) // Unused reference
            val keyFiveBytes = byteArrayOf()
            KEY_FIVE = StringBuilderDecoder.decodeToString(keyFiveBytes, 64, keyFiveBytes, AppCharsets.UTF_8)
            // These three use StringDecoder, which takes only bytes and a number and returns the
            // string.
            KEY_SIX = StringDecoder.decodeBytes(byteArrayOf(), 84)
            KEY_SEVEN = StringDecoder.decodeBytes(byteArrayOf(), 175)
            KEY_EIGHT = StringDecoder.decodeBytes(byteArrayOf(), 214)
        }
        private fun bytesToString(bytes: ByteArray): String = String(bytes, AppCharsets.UTF_8)
    }
