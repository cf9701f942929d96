/*
 * Holds four string keys, each built once when the object is first initialised by running a fixed
 * byte array through a decoder. From these keys it hands out ConfigValueFactory values, a
 * TagLogger and a single-entry parameter map.
 */
package app.battery.lock.rx

import app.base.support.logging.TagLogger
import app.common.config.codec.bytes.BytesDecoder
import app.common.config.remote.value.factory.ConfigValueFactory
import app.util.bytes.codec.ByteStringDecoder
import shared.util.collections.maps.MapFactory
import strings.codec.StringDecoder

object ReportParams {
    @JvmField
    val PRIMARY_KEY: String = byteArrayOf().let { bytes ->
        BytesDecoder.decodeInPlace(bytes, 157)
        String(bytes, Charsets.UTF_8)
    }

    @JvmField
    val SECONDARY_KEY: String = byteArrayOf(-58, -86).let { ByteStringDecoder.decode(it, 179, it, Charsets.UTF_8) }

    @JvmField
    val TERTIARY_KEY: String = byteArrayOf(81, 57).let { ByteStringDecoder.decode(it, 58, it, Charsets.UTF_8) }

    @JvmField
    val QUATERNARY_KEY: String = byteArrayOf(-115, -20).let { ByteStringDecoder.decode(it, 249, it, Charsets.UTF_8) }

    init {
        // The decoded result is not kept
        byteArrayOf().let { bytes ->
            BytesDecoder.decodeInPlace(bytes, 196)
            String(bytes, Charsets.UTF_8)
        }
    }

    /**
     * getPrimaryTag, getPrimaryTagCopy and primaryTag all pass PRIMARY_KEY to create; only
     * primaryTag is exposed to Java as a static.
     */
    fun getPrimaryTag(): ConfigValueFactory.ConfigValue = ConfigValueFactory.create(PRIMARY_KEY)

    fun getPrimaryTagCopy(): ConfigValueFactory.ConfigValue = ConfigValueFactory.create(PRIMARY_KEY)

    /**
     * Builds a one-pair map whose value is the decimal text of the argument, e.g. 42 becomes "42"
     * and -7 becomes "-7".
     */
    @JvmStatic
    fun createParamMap(value: Int): Map<String, String> = MapFactory.fromPairs(
        arrayOf(Pair(StringDecoder.decode(byteArrayOf(), 127), value.toString()))
    )

    @JvmStatic
    fun primaryTag(): ConfigValueFactory.ConfigValue = ConfigValueFactory.create(PRIMARY_KEY)

    fun getTertiaryTag(): ConfigValueFactory.ConfigValue = ConfigValueFactory.create(TERTIARY_KEY)

    fun getQuaternaryTag(): ConfigValueFactory.ConfigValue = ConfigValueFactory.create(QUATERNARY_KEY)

    fun getSecondaryTag(): ConfigValueFactory.ConfigValue = ConfigValueFactory.create(SECONDARY_KEY)

    /**
     * Each call creates a new TagLogger tagged with PRIMARY_KEY.
     */
    @JvmStatic
    fun logger(): TagLogger = TagLogger(PRIMARY_KEY)
}
