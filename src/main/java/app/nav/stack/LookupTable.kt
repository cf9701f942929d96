/*
 * Translates strings through a fixed table of decoded pairs and leaves unknown strings unchanged.
 */
package app.nav.stack

import app.util.text.codec.bytes.ByteStringDecoder
import platform.text.StringDecoder

/**
 * Built once when the file is initialized; if two decoded keys are equal, the later pair
 * overwrites the earlier.
 */
private val map = hashMapOf(
    StringDecoder.decodeBytes(byteArrayOf(), 186) to StringDecoder.decodeBytes(byteArrayOf(), 246),
    StringDecoder.decodeBytes(byteArrayOf(), 100) to ByteStringDecoder.decode(byteArrayOf(), 42),
    ByteStringDecoder.decode(byteArrayOf(), 193) to StringDecoder.decodeBytes(byteArrayOf(), 12),
    ByteStringDecoder.decode(byteArrayOf(), 43) to ByteStringDecoder.decode(byteArrayOf(), 246),
)

/**
 * Unknown keys fall back to the input itself.
 */
fun lookup(key: String) = map[key] ?: key
