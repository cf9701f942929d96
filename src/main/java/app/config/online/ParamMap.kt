/*
 * Holds decoded text constants and builds a one-entry parameter map that pairs a decoded key with
 * a given id.
 */
package app.config.online

import app.lottie.codec.Base64Decoder
import text.codec.StringDecoder

private val firstText: String = Base64Decoder.decodeBase64(byteArrayOf(), 252)

private val secondText: String = Base64Decoder.decodeBase64(byteArrayOf(), 165)

private val thirdText: String = StringDecoder.decodeBytes(byteArrayOf(), 7)

private val fourthText: String = StringDecoder.decodeBytes(byteArrayOf(), 179)

private val fifthText: String = Base64Decoder.decodeBase64(byteArrayOf(), 235)

private val sixthText: String = StringDecoder.decodeBytes(byteArrayOf(), 91)

private val seventhText: String = StringDecoder.decodeBytes(byteArrayOf(), 234)

const val DEFAULT_STATE: Int = 0

/**
 * The result holds exactly one entry: the decoded key mapped to id.
 */
fun toParamMap(id: String): Map<String, String> {
    return mapOf(Pair(Base64Decoder.decodeBase64(byteArrayOf(), 250), id))
}

/**
 * Without this rename, the extension and the function above compile to the same static JVM
 * signature and clash.
 */
@JvmName("paramMapOf")
fun String.toParamMap(): Map<String, String> = toParamMap(this)
