/*
 * Base64-decodes a byte range into a buffer sized for the worst case, trims the buffer to the
 * bytes written, and passes them with a key to StringDecoder.decrypt. Decoding runs a fast loop
 * over whole groups of four digits. It falls back to a per-character state machine whose state
 * counts the digits read in the current group, with states 4 and 5 marking one and two padding
 * marks. The other public helpers build UTF-8 text from their bytes without this decoding.
 */
package app.lottie.codec

import app.lottie.codec.table.Base64Table
import crypto.cipher.StringDecoder

object Base64Decoder {

    // Base64-decodes src, then decrypts the decoded bytes with key.
    @JvmStatic
    fun decodeBase64(src: ByteArray, key: Int): String {
        // Four input characters yield at most three bytes, so 8 characters need 6; padding or
        // skipped characters leave part of the buffer unused.
        val dst = ByteArray(src.size * 3 / 4)
        val s = 0
        val srcEnd = src.size
        val dstIndex = doDecodology(src, s, srcEnd, dst)
        // Copies only when fewer bytes were written, e.g. 6 allocated but 4 written when the
        // second group ends in two padding marks.
        val dst2 = if (dstIndex == dst.size) dst else dst.copyOf(dstIndex)
        return StringDecoder.decrypt(dst2, key)
    }

    // Table values: >= 0 is a 6-bit digit, -2 is padding, -1 is skipped.
    // Any other value or a malformed ending throws IllegalArgumentException.
    private fun doDecodology(src: ByteArray, s: Int, srcEnd: Int, dst: ByteArray): Int {
        // Returns the number of bytes written to dst; s and srcEnd bound the range, so a slice can
        // be decoded.
        val lookup = Base64Table.DECODE_TABLE
        var s1 = s
        var b = 0
        var decBuf = 0
        var dp = 0
        var state = 0

        while (s1 < srcEnd) {

            if (state == 0) {
                // Fast path: whole groups of four valid digits.
                while (s1 + 4 <= srcEnd) {
                    // Any negative table value sets the sign bit of the combined word, because a
                    // negative number shifted left by at most 18 stays negative and OR keeps that
                    // bit. Example: digits 19, 22, 5 and 46 give 0x4D616E, stored as 0x4D, 0x61,
                    // 0x6E.
                    decBuf = (lookup[src[s1].toInt() and 0xff] shl 18) or
                        (lookup[src[s1 + 1].toInt() and 0xff] shl 12) or
                        (lookup[src[s1 + 2].toInt() and 0xff] shl 6) or
                        lookup[src[s1 + 3].toInt() and 0xff]

                    // On a padding or skipped character the group is left unconsumed, and the
                    // state machine below re-reads it one character at a time.
                    if (decBuf < 0) break
                    dst[dp + 2] = decBuf.toByte()
                    dst[dp + 1] = (decBuf shr 8).toByte()
                    dst[dp] = (decBuf shr 16).toByte()
                    dp += 3
                    s1 += 4
                }
                // Ends here when the input was a whole number of clean groups, leaving state 0.
                if (s1 >= srcEnd) break
            }

            // Masking with 0xff turns a negative byte into an index from 128 to 255.
            b = lookup[src[s1++].toInt() and 0xff]
            when (state) {
                0 -> {
                    if (b < 0) {
                        if (b != -1) {
                            throw IllegalArgumentException("")
                        }
                    } else {
                        // Starting from b discards the previous group's bits.
                        decBuf = b
                        state++
                    }
                }
                1 -> {
                    if (b < 0) {
                        if (b != -1) {
                            throw IllegalArgumentException("")
                        }
                    } else {
                        decBuf = (decBuf shl 6) or b
                        state++
                    }
                }
                2 -> {
                    if (b < 0) {
                        if (b == -2) {
                            // Two digits hold 12 bits; shifting out the low 4 leaves the one byte
                            // they encode, and state 4 then requires a second padding mark.
                            dst[dp++] = (decBuf shr 4).toByte()
                            state = 4
                        } else if (b != -1) {
                            throw IllegalArgumentException("")
                        }
                    } else {
                        decBuf = (decBuf shl 6) or b
                        state++
                    }
                }
                3 -> {
                    if (b >= 0) {
                        decBuf = (decBuf shl 6) or b
                        dst[dp + 2] = decBuf.toByte()
                        dst[dp + 1] = (decBuf shr 8).toByte()
                        dst[dp] = (decBuf shr 16).toByte()
                        dp += 3
                        // Returning to 0 lets the fast path resume at the next group.
                        state = 0
                    } else if (b == -2) {
                        // Three digits hold 18 bits, which give two bytes from bits 17 to 10 and 9
                        // to 2; the low 2 bits are dropped.
                        dst[dp + 1] = (decBuf shr 2).toByte()
                        dst[dp] = (decBuf shr 10).toByte()
                        dp += 2
                        state = 5
                    } else if (b != -1) {
                        throw IllegalArgumentException("")
                    }
                }
                4 -> {
                    if (b == -2) {
                        state++
                    } else if (b != -1) {
                        throw IllegalArgumentException("")
                    }
                }
                5 -> {
                    // After the second padding mark, only skipped characters may follow.
                    if (b != -1) {
                        throw IllegalArgumentException("")
                    }
                }
            }
        }
        when  (state) {
             1-> throw IllegalArgumentException("")
             2-> {
                 dst[dp++] = (decBuf shr 4).toByte()
             }
             3-> {
                 dst[dp++] = (decBuf shr 10).toByte()
                 dst[dp++] = (decBuf shr 2).toByte()
             }
             4 -> throw IllegalArgumentException("")
        }

        return dp
    }

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)

    @JvmStatic
    fun decodeBase64f(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)

    @JvmStatic
    fun decodeObfuscated(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)

    @JvmStatic
    fun decodeResourceBatch(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)

    fun decodeStr(text: String): String = text
}
