/*
 * Formats a score with a format string built from a decoded prefix followed by fontSize.
 */
package game.award.zoom

import game.codec.ByteStringDecoder

object ScoreFormatter {

    @JvmStatic
    fun format(score: Float, fontSize: Int): String {
        return String.format(ByteStringDecoder.decode(byteArrayOf(), 249) + fontSize + "", score)
    }
}
