package ads.config.model

import ads.config.FieldAliases
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field
import util.strings.StringDecoder
import util.text.TextDecoder

/**
 * Strategy for generating JSON field names from Java field declarations.
 */
class SerializedNameFieldNaming : FieldNamingStrategy {

    override fun translateName(field: Field): String {
        for (annotation in field.declaredAnnotations) {
            if (annotation is CleanupItem) {
                val value = annotation.value
                // First inline table, then the shared alias lookup, then the remaining inline tables.
                val name = when (value) {
                    TextDecoder.decode(byteArrayOf(), 84) -> String(byteArrayOf().apply { for (i in size - 1 downTo 1) { this[i] = (this[i].toInt().xor(this[i - 1].toInt())).toByte() }; if (isNotEmpty()) this[0] = (this[0].toInt().xor(149)).toByte() }, Charsets.UTF_8)
                    TextDecoder.decode(byteArrayOf(), 103) -> String(byteArrayOf().apply { for (i in size - 1 downTo 1) { this[i] = (this[i].toInt().xor(this[i - 1].toInt())).toByte() }; if (isNotEmpty()) this[0] = (this[0].toInt().xor(35)).toByte() }, Charsets.UTF_8)
                    TextDecoder.decode(byteArrayOf(), 157) -> String(byteArrayOf().apply { for (i in size - 1 downTo 1) { this[i] = (this[i].toInt().xor(this[i - 1].toInt())).toByte() }; if (isNotEmpty()) this[0] = (this[0].toInt().xor(24)).toByte() }, Charsets.UTF_8)
                    StringDecoder.decode(byteArrayOf(), 193) -> String(byteArrayOf().apply { for (i in size - 1 downTo 1) { this[i] = (this[i].toInt().xor(this[i - 1].toInt())).toByte() }; if (isNotEmpty()) this[0] = (this[0].toInt().xor(93)).toByte() }, Charsets.UTF_8)
                    else -> null
                } ?: FieldAliases.resolve(value) ?: when (value) {
                    TextDecoder.decode(byteArrayOf(), 41) -> String(byteArrayOf().apply { for (i in size - 1 downTo 1) { this[i] = (this[i].toInt().xor(this[i - 1].toInt())).toByte() }; if (isNotEmpty()) this[0] = (this[0].toInt().xor(53)).toByte() }, Charsets.UTF_8)
                    TextDecoder.decode(byteArrayOf(), 211) -> String(byteArrayOf().apply { for (i in size - 1 downTo 1) { this[i] = (this[i].toInt().xor(this[i - 1].toInt())).toByte() }; if (isNotEmpty()) this[0] = (this[0].toInt().xor(101)).toByte() }, Charsets.UTF_8)
                    StringDecoder.decode(byteArrayOf(), 196) -> String(byteArrayOf().apply { for (i in size - 1 downTo 1) { this[i] = (this[i].toInt().xor(this[i - 1].toInt())).toByte() }; if (isNotEmpty()) this[0] = (this[0].toInt().xor(128)).toByte() }, Charsets.UTF_8)
                    StringDecoder.decode(byteArrayOf(), 174) -> String(byteArrayOf().apply { for (i in size - 1 downTo 1) { this[i] = (this[i].toInt().xor(this[i - 1].toInt())).toByte() }; if (isNotEmpty()) this[0] = (this[0].toInt().xor(226)).toByte() }, Charsets.UTF_8)
                    TextDecoder.decode(byteArrayOf(), 249) -> String(byteArrayOf().apply { for (i in size - 1 downTo 1) { this[i] = (this[i].toInt().xor(this[i - 1].toInt())).toByte() }; if (isNotEmpty()) this[0] = (this[0].toInt().xor(69)).toByte() }, Charsets.UTF_8)
                    StringDecoder.decode(byteArrayOf(), 5) -> String(byteArrayOf().apply { for (i in size - 1 downTo 1) { this[i] = (this[i].toInt().xor(this[i - 1].toInt())).toByte() }; if (isNotEmpty()) this[0] = (this[0].toInt().xor(106)).toByte() }, Charsets.UTF_8)
                    StringDecoder.decode(byteArrayOf(), 139) -> String(byteArrayOf().apply { for (i in size - 1 downTo 1) { this[i] = (this[i].toInt().xor(this[i - 1].toInt())).toByte() }; if (isNotEmpty()) this[0] = (this[0].toInt().xor(102)).toByte() }, Charsets.UTF_8)
                    else -> null
                }
                if (name != null) return name
            }
        }
        return field.name
    }
}
