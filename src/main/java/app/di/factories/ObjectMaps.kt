package app.di.factories

import shared.util.collections.maps.MapFactory
import strings.codec.StringDecoder

/**
 * Utility for converting arbitrary objects into flat maps.
 *
 * Only CharSequence values produce an entry; anything else gives an empty map.
 */
object ObjectMaps {

    /**
     * Wraps the given object's text in a single-entry map.
     *
     * @param object Value to convert.
     */
    @JvmStatic
    fun toMap(`object`: Any?): Map<String, String> {
        if (`object` == null) return emptyMap()
        if (`object` is CharSequence) {
                val key = StringDecoder.decodeBytes(
                    byteArrayOf(),
                    153
                )
                return MapFactory.fromPairs(arrayOf(Pair(key, `object`.toString())))
        }
        return emptyMap()
    }
}
