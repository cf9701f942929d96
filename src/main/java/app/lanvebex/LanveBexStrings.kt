package app.lanvebex

import lib.text.StringDecoder

internal object LanveBexStrings {
    init {
        // decoded, but the result is never used
        unmask(byteArrayOf(), 238)
    }

    val prefKey = unmask(byteArrayOf(), 186)
    val stateKeyName = StringDecoder.decodeBytes(byteArrayOf(), 211)
    val valueKeyName = StringDecoder.decodeBytes(byteArrayOf(), 1)

    // Undoes the chained XOR masking of an embedded string.
    private fun unmask(bytes: ByteArray, seed: Int): String {
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (seed xor bytes[0].toInt()).toByte()
        return String(bytes, Charsets.UTF_8)
    }
}
