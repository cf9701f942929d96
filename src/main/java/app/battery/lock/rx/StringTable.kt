/*
 * Builds one string at class initialisation and exposes it as stringValue, while the other values
 * computed in init are discarded.
 */
package app.battery.lock.rx

import strings.decoder.StringDecoder

object StringTable {

  val stringValue: String

  init {
    val bytes = byteArrayOf()
    // Each loop walks from the last byte down, XORing each byte with the one before it, and then
    // XORs the first byte with a constant.
    for (i in bytes.size - 1 downTo 1) {
      bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    if (bytes.isNotEmpty()) bytes[0] = (32 xor bytes[0].toInt()).toByte()
    String(bytes)

    val bytes2 = byteArrayOf()
    for (i in bytes2.size - 1 downTo 1) {
      bytes2[i] = (bytes2[i].toInt() xor bytes2[i - 1].toInt()).toByte()
    }
    if (bytes2.isNotEmpty()) bytes2[0] = (127 xor bytes2[0].toInt()).toByte()
    stringValue = String(bytes2)

    StringDecoder.decodeBytes(byteArrayOf(), 223)
    StringDecoder.decodeBytes(byteArrayOf(), 183)
    StringDecoder.decodeBytes(byteArrayOf(), 252)
  }
}
