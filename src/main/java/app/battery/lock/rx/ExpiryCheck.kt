/*
 * Decides, as an RxJava mapping function, whether a stored millisecond timestamp is more than
 * expireSeconds old, and logs the threshold and the measured gap.
 */
package app.battery.lock.rx

import io.reactivex.rxjava3.functions.Function
import strings.decoder.StringDecoder
import app.lottie.codec.Base64Decoder

class ExpiryCheck(
  val expireSeconds: Long
) : Function<Any, Boolean> {
  override fun apply(t: Any): Boolean {
    val timeStamp = t as Long
    val now = System.currentTimeMillis()
    // Math.abs makes a timestamp ahead of now count as elapsed as well, for example now 10,000 ms
    // and stamp 13,500 ms give 3 seconds.
    val interval = Math.abs(now - timeStamp) / 1000
    val tag = ReportParams.getQuaternaryTag()
    val bytes = byteArrayOf()
    for (i in bytes.size - 1 downTo 1) {
      bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    if (bytes.isNotEmpty()) bytes[0] = (47 xor bytes[0].toInt()).toByte()
    tag.log(String(bytes) +
        StringDecoder.decodeBytes(byteArrayOf(), 187) + expireSeconds +
        Base64Decoder.decodeBase64(byteArrayOf(), 13) + interval + ']')
    return interval > expireSeconds
  }
}
