/*
 * Decides whether the current device is a target by picking a device family, reading one value for
 * it from a string cache and comparing that with a decoded constant. All reads go through
 * lookupValue, which returns a fixed fallback when the cache has nothing usable. defaults holds
 * ordered key/value pairs whose key order keys copies once at construction. The cache starts empty
 * and is public, so callers must fill it before the check can see real values.
 */
package ads.config.model

import java.util.HashMap
import java.util.LinkedHashMap

import app.device.DeviceChecks
import app.lottie.codec.Base64Decoder
import strings.codec.StringDecoder

abstract class BaseLookup {

    /**
     * linkedMapOf keeps insertion order, so keys lists these entries in the order written here.
     */
    @JvmField
    val defaults: LinkedHashMap<String, String> = linkedMapOf(
        Pair(app.lottie.codec.Base64Decoder.decodeBase64(byteArrayOf(), 1), strings.codec.StringDecoder.decodeBytes(byteArrayOf(), 66)),
        Pair(app.lottie.codec.Base64Decoder.decodeBase64(byteArrayOf(), 180), app.lottie.codec.Base64Decoder.decodeBase64(byteArrayOf(), 123)),
        Pair(strings.codec.StringDecoder.decodeBytes(byteArrayOf(), 106), strings.codec.StringDecoder.decodeBytes(byteArrayOf(), 239)),
        Pair(strings.codec.StringDecoder.decodeBytes(byteArrayOf(), 119), app.lottie.codec.Base64Decoder.decodeBase64(byteArrayOf(), 27)),
    )
    @JvmField
    val cache = HashMap<String, String>()
    /**
     * Copied once at construction; later changes to defaults do not reach this list.
     */
    @JvmField
    val keys: List<String> = defaults.keys.toList()

    val isTargetDevice: Boolean
        get() = when {
            DeviceChecks.isFirstFamily() -> lookupValue(StringDecoder.decodeBytes(byteArrayOf(), 236)) == Base64Decoder.decodeBase64(byteArrayOf(), 169)
            DeviceChecks.isSecondFamily() -> lookupValue(Base64Decoder.decodeBase64(byteArrayOf(), 27)) == Base64Decoder.decodeBase64(byteArrayOf(), 137)
            DeviceChecks.isThirdFamily() -> lookupValue(Base64Decoder.decodeBase64(byteArrayOf(), 166)) == StringDecoder.decodeBytes(byteArrayOf(), 224)
            DeviceChecks.isFourthFamily() -> lookupValue(StringDecoder.decodeBytes(byteArrayOf(), 175)) == StringDecoder.decodeBytes(byteArrayOf(), 217)
            else -> {
                val deviceId = DeviceChecks.getDeviceInfo().deviceId
                lookupValue(deviceId) == Base64Decoder.decodeBase64(byteArrayOf(), 183)
            }
        }

    // Cached value for the key, or the fixed fallback when it is missing or empty.
    fun lookupValue(key: String): String {
        val cached = cache[key]
        if (!cached.isNullOrEmpty()) return cached
        return StringDecoder.decodeBytes(byteArrayOf(), 6)
    }
}
