/*
 * Turns a byte array into uppercase two-digit hex pairs joined by colons, so bytes 10 and -1 give
 * "0A:FF"; an empty array gives an empty string.
 */
package app.net.check

import app.lottie.codec.Base64Decoder.decodeBase64
import app.net.check.strings.StringDecoder.decodeBytes
import java.util.Locale

object MacFormatter
{
    init
    {
        decodeBytes(byteArrayOf(), 123)
        decodeBase64(byteArrayOf(), 105)
    }

    @JvmStatic
    fun formatMacAddress(macAddress: ByteArray): String 
    {
        val hex = StringBuilder(macAddress.size * 2)

        for ((index, currentByte) in macAddress.withIndex())
        {
            // For a negative byte this gives eight digits, e.g. -1 becomes ffffffff, so the trim
            // below keeps ff.
            val currentHex = Integer.toHexString(currentByte.toInt())
            var paddedHex = when(currentHex.length) 
            { 
                1 -> "0" + currentHex
                else -> currentHex
            }
            // Negative bytes are sign-extended, keep only the last two digits
            if(paddedHex.length > 2) 
            {
                paddedHex = paddedHex.substring(paddedHex.length - 2, paddedHex.length)
            }

            hex.append(paddedHex.uppercase(Locale.getDefault()))
            if(index < macAddress.size - 1) hex.append(':')
        }
        return hex.toString()
    }
}
