/*
 * Holds the string keys under which LaunchBuilder writes launch parameters into the shared
 * parameter map, each set once when the object is first initialized. EXTRA_FLOW_PATH is made from
 * bytes by a plain UTF-8 conversion. CONST_A, KEY_ONE through KEY_TWELVE and KEY_THIRTEEN are
 * assigned in the init block by library routines that each take a byte array and a per-key number.
 * The named getters at the end return the numbered fields, so a writer and a reader can use
 * different names for one key.
 */
package app.navigation.launch

import app.lottie.strings.EncryptedStrings
import app.text.build.impl.StringBuilderDecoder
import codec.strings.StringDecoder
import support.text.AppCharsets

    /**
     * Keys under which [LaunchBuilder] stores its launch parameters.
     */
    object IntentExtraKeys {
        @JvmField val CONST_A: String
        @JvmField val KEY_ONE: String
        @JvmField val KEY_TWO: String
        @JvmField val KEY_THREE: String
        @JvmField val KEY_FOUR: String
        @JvmField val KEY_FIVE: String
        @JvmField val KEY_SIX: String
        @JvmField val KEY_SEVEN: String
        @JvmField val KEY_EIGHT: String
        @JvmField val KEY_NINE: String
        @JvmField val KEY_TEN: String
        @JvmField val KEY_ELEVEN: String
        @JvmField val KEY_TWELVE: String
        @JvmField val KEY_THIRTEEN: String
        /**
         * Declared before the init block, so this initializer runs first, turning bytes straight
         * into text with no extra routine.
         */
        @JvmField val EXTRA_FLOW_PATH: String = String(byteArrayOf(), AppCharsets.UTF_8)
        
        init {
            // Decoded in place
            val targetKeyBytes = byteArrayOf()
            // The result of xorDecode is not kept, so the array is read into a string only on the
            // next line, after this call has been given it.
            EncryptedStrings.xorDecode(targetKeyBytes, 18)
            CONST_A = bytesToString(targetKeyBytes)
            val keyOneBytes = byteArrayOf()
            // This routine receives the array twice plus a number and the charset and returns the
            // key itself, so no separate conversion follows.
            KEY_ONE = StringBuilderDecoder.decodeToString(keyOneBytes, 84, keyOneBytes, AppCharsets.UTF_8)
            val keyTwoBytes = byteArrayOf()
            KEY_TWO = StringBuilderDecoder.decodeToString(keyTwoBytes, 84, keyTwoBytes, AppCharsets.UTF_8)
            val keyThreeBytes = byteArrayOf()
            KEY_THREE = StringBuilderDecoder.decodeToString(keyThreeBytes, 233, keyThreeBytes, AppCharsets.UTF_8)
            val keyFourBytes = byteArrayOf()
            KEY_FOUR = StringBuilderDecoder.decodeToString(keyFourBytes, 159, keyFourBytes, AppCharsets.UTF_8)
            val unusedBytes = byteArrayOf()
            EncryptedStrings.xorDecode(unusedBytes, 38)
            bytesToString(unusedBytes) // Unused reference
            val keyFiveBytes = byteArrayOf()
            KEY_FIVE = StringBuilderDecoder.decodeToString(keyFiveBytes, 50, keyFiveBytes, AppCharsets.UTF_8)
            val keySixBytes = byteArrayOf()
            KEY_SIX = StringBuilderDecoder.decodeToString(keySixBytes, 126, keySixBytes, AppCharsets.UTF_8)
            val keySevenBytes = byteArrayOf()
            KEY_SEVEN = StringBuilderDecoder.decodeToString(keySevenBytes, 35, keySevenBytes, AppCharsets.UTF_8)
            val keyEightBytes = byteArrayOf()
            KEY_EIGHT = StringBuilderDecoder.decodeToString(keyEightBytes, 217, keyEightBytes, AppCharsets.UTF_8)
            val keyNineBytes = byteArrayOf()
            KEY_NINE = StringBuilderDecoder.decodeToString(keyNineBytes, 6, keyNineBytes, AppCharsets.UTF_8)
            val keyTenBytes = byteArrayOf()
            KEY_TEN = StringBuilderDecoder.decodeToString(keyTenBytes, 37, keyTenBytes, AppCharsets.UTF_8)
            val keyElevenBytes = byteArrayOf()
            KEY_ELEVEN = StringBuilderDecoder.decodeToString(keyElevenBytes, 104, keyElevenBytes, AppCharsets.UTF_8)
            val keyTwelveBytes = byteArrayOf()
            KEY_TWELVE = StringBuilderDecoder.decodeToString(keyTwelveBytes, 38, keyTwelveBytes, AppCharsets.UTF_8)
            KEY_THIRTEEN = StringDecoder.decodeBytes(byteArrayOf(), 214)
        }
        private fun bytesToString(bytes: ByteArray): String = String(bytes, AppCharsets.UTF_8)

        /** The same keys by what the opened page reads under them. */
        val KEY_PAGE_NAME: String get() = CONST_A
        val KEY_FRAGMENT: String get() = KEY_ONE
        /**
         * LaunchBuilder writes true under this key only when newTask is set, and writes nothing
         * under it otherwise.
         */
        val KEY_SHOW_WHEN_LOCKED: String get() = KEY_TWO
        val KEY_BACK_EXIT: String get() = KEY_THREE
        val KEY_DIM: String get() = KEY_FOUR
        val KEY_ENTER_ANIM: String get() = KEY_FIVE
        val KEY_EXIT_ANIM: String get() = KEY_SIX
        val KEY_GRAVITY: String get() = KEY_SEVEN
        /**
         * LaunchBuilder writes position, itemIndex, tabIndex and mode under the keys these four
         * getters return, in that order.
         */
        val KEY_PADDING_LEFT: String get() = KEY_EIGHT
        val KEY_PADDING_RIGHT: String get() = KEY_NINE
        val KEY_PADDING_TOP: String get() = KEY_TEN
        val KEY_PADDING_BOTTOM: String get() = KEY_ELEVEN
        val KEY_FULL_SCREEN: String get() = KEY_TWELVE
    }
