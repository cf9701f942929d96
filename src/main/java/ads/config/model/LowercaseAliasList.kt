package ads.config.model

import app.config.online.SessionManager
import java.util.Locale
import util.format.StringBuilderHelper
import util.json.JsonUtils
import util.strings.StringDecoder
import util.text.TextDecoder

/**
 * Reads the available keys from a stored JSON list and exposes them lowercased.
 */
class LowercaseAliasList : AbstractKeyMapper() {

    init {
        populateMap()
    }

    override fun getAvailableKeys(): List<String> {
        val json = SessionManager.getHeaderValue(String(byteArrayOf().apply { for (i in size - 1 downTo 1) { this[i] = (this[i].toInt().xor(this[i - 1].toInt())).toByte() }; if (isNotEmpty()) this[0] = (this[0].toInt().xor(106)).toByte() }, Charsets.UTF_8))
        val keys = if (json.isNotEmpty())
            JsonUtils.fromJsonList(json, String::class.java)?.map { it.lowercase(Locale.getDefault()) } ?: emptyList()
        else emptyList()

        return keys
    }

    override fun toString(): String {
        return keys.joinToString {
            val name = defaults[it] ?: it
            StringBuilderHelper.join(name, ':', if (lookupValue(it) == StringDecoder.decode(byteArrayOf(), 220)
            ) TextDecoder.decode(byteArrayOf(), 247) else TextDecoder.decode(byteArrayOf(), 6))
        }
    }
}
