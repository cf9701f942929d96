/*
 * Turns a JSON string into a TimedRecord subtype using the app's Gson instance. When the record
 * was stamped on a different day, its timestamp is renewed. Each outcome is logged, and callers
 * use the class as a Mapper from a nullable string to a nullable record.
 */
package app.data.json

import app.core.di.holder.AppComponentHolder
import app.core.logging.AppConfigFactory
import animation.DateUtils
import app.lottie.codec.Base64Decoder
import common.functions.Mapper
import java.lang.reflect.Type
import support.codec.StringDecoder

class JsonResponseConverter<T : TimedRecord>(
    val label: String,
    val type: Type
) : Mapper<String?, T?> {

    override fun apply(jsonString: String?): T? {
        var result: T? = null
        try {
            // Null or empty input is logged together with the label and returns null without any
            // parsing.
            if (jsonString.isNullOrEmpty()) {
                AppConfigFactory.getLogger(
                    Base64Decoder.decodeBase64(
                        byteArrayOf(),
                        105
                    )
                ).error(StringDecoder.decodeBytes(byteArrayOf(), 150) + label + Base64Decoder.decodeBase64(byteArrayOf(), 0))
                return null
            }
            // Parsing uses the Type given at construction rather than T, which erasure hides at
            // runtime.
            result = AppComponentHolder.baseAppComponent.getGson().fromJson(jsonString, type)
            // A record saved on an earlier day gets a fresh timestamp
            if (DateUtils.isDifferentDay(result?.timestampMillis) && result != null) {
                result.refresh()
            }
            AppConfigFactory.getLogger(
                Base64Decoder.decodeBase64(
                    byteArrayOf(),
                    105
                )
            ).debug(StringBuilder().append(StringDecoder.decodeBytes(byteArrayOf(), 198)).append(if (result != null) result.javaClass.simpleName else Base64Decoder.decodeBase64(byteArrayOf(), 113)).append(Base64Decoder.decodeBase64(byteArrayOf(), 18)).append(
                if (result != null) result.timestampMillis else null).toString())
            AppConfigFactory.getLogger(
                Base64Decoder.decodeBase64(
                    byteArrayOf(),
                    105
                )
            ).info(StringBuilder().append(Base64Decoder.decodeBase64(byteArrayOf(), 40)).append(result?.toString()).toString())
        } catch (exc: Exception) {
            // Any exception is only logged. The method still returns whatever result was assigned
            // before the throw, so a failure in the later logging still returns the parsed record.
            AppConfigFactory.getLogger(
                Base64Decoder.decodeBase64(
                    byteArrayOf(),
                    105
                )
            ).error(StringDecoder.decodeBytes(byteArrayOf(), 102) + exc.message)
        }
        return result
    }
}
