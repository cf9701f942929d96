/*
 * Each secretStringNN method builds a new byte array, undoes a chained XOR on it in place with
 * xorDecode and its own key, and reads the result as UTF-8. Because the array literal is created
 * anew on each call, the in-place change never carries over between calls. The remaining methods
 * turn bytes into UTF-8 text directly, without xorDecode.
 */
package app.lottie.strings

object EncryptedStrings {
    /**
     * The key affects only the first byte; every later byte depends on the encoded byte before it,
     * so a wrong key spoils only the first byte.
     */
    fun secretString25(): String {
        val bytes = byteArrayOf(
        )
        return String(bytes.xorDecode(2), Charsets.UTF_8)
    }
 fun secretString20(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(117), Charsets.UTF_8)
 }
 fun secretString26(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(173), Charsets.UTF_8)
 }
 fun secretString19(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(197), Charsets.UTF_8)
 }
 fun secretString22(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(25), Charsets.UTF_8)
 }
 fun secretString04(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(181), Charsets.UTF_8)
 }
 /**
  * Shares key 181 with secretString04, yet its bytes are decoded on their own.
  */
 fun secretString13(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(181), Charsets.UTF_8)
 }
 fun secretString24(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(240), Charsets.UTF_8)
 }
 fun secretString07(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(217), Charsets.UTF_8)
 }
 /**
  * Shares key 217 with secretString07.
  */
 fun secretString09(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(217), Charsets.UTF_8)
 }
 fun secretString12(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(188), Charsets.UTF_8)
 }
 fun secretString21(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(205), Charsets.UTF_8)
 }
 /**
  * Shares key 205 with secretString21.
  */
 fun secretString27(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(205), Charsets.UTF_8)
 }
 fun secretString16(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(6), Charsets.UTF_8)
 }
 fun secretString18(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(235), Charsets.UTF_8)
 }
 fun secretString05(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(19), Charsets.UTF_8)
 }
 fun secretString01(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(98), Charsets.UTF_8)
 }
 fun secretString02(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(67), Charsets.UTF_8)
 }
 fun secretString08(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(241), Charsets.UTF_8)
 }
 fun secretString10(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(79), Charsets.UTF_8)
 }
 fun secretString14(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(115), Charsets.UTF_8)
 }
 fun secretString29(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(138), Charsets.UTF_8)
 }
 fun secretString28(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(160), Charsets.UTF_8)
 }
 fun secretString11(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(190), Charsets.UTF_8)
 }
 fun secretString17(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(30), Charsets.UTF_8)
 }
 fun secretString06(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(34), Charsets.UTF_8)
 }
 fun secretString23(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(248), Charsets.UTF_8)
 }
 fun secretString15(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(102), Charsets.UTF_8)
 }
 fun secretString03(): String {
     val bytes = byteArrayOf(
     )
     return String(bytes.xorDecode(211), Charsets.UTF_8)
 }

    // Decodes in place: each byte is XORed with the byte before it, the first one with the key.
    fun ByteArray.xorDecode(key: Int): ByteArray {
        // Walks from the end, so each byte is XORed with its predecessor while that one is still
        // encoded; a forward walk would use already decoded values. Example: bytes 0x10, 0x30,
        // 0x33 with key 2 become 0x12, 0x20, 0x03.
        for (i in size - 1 downTo 1){
            this[i] = (this[i].toInt() xor this[i - 1].toInt()).toByte()
        }
        // Only the low 8 bits of key count, so 240 acts as byte -16; the isNotEmpty check stops an
        // empty array from indexing element 0.
        if (isNotEmpty()) this[0] = (key.toByte().toInt() xor this[0].toInt()).toByte()
        // Returns the same array it changed, so the caller's array now holds the decoded bytes.
        return this
    }

    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
    fun decode(bytes: ByteArray, key: Int, target: ByteArray, charset: java.nio.charset.Charset): String = String(bytes, Charsets.UTF_8)
    fun decrypt(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
    fun decrypt(bytes: ByteArray, key: Int, target: ByteArray, charset: java.nio.charset.Charset): String = String(bytes, Charsets.UTF_8)
    fun xorDecode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
    fun decodeInPlace(bytes: ByteArray, key: Int): ByteArray = bytes
    /**
     * These build their text from a fresh array, with no key or XOR step.
     */
    fun stateAction(): String = String(byteArrayOf(), Charsets.UTF_8)
    fun levelExtra(): String = String(byteArrayOf(), Charsets.UTF_8)
    fun chargingAction(): String = String(byteArrayOf(), Charsets.UTF_8)
    fun dischargingAction(): String = String(byteArrayOf(), Charsets.UTF_8)
    fun updateAction(): String = String(byteArrayOf(), Charsets.UTF_8)
    fun startAction(): String = String(byteArrayOf(), Charsets.UTF_8)
    fun stopAction(): String = String(byteArrayOf(), Charsets.UTF_8)
    fun valueExtra(): String = String(byteArrayOf(), Charsets.UTF_8)
    fun typeExtra(): String = String(byteArrayOf(), Charsets.UTF_8)
    fun flowStartEvent(): String = String(byteArrayOf(), Charsets.UTF_8)
    fun flowShownEvent(): String = String(byteArrayOf(), Charsets.UTF_8)
}
