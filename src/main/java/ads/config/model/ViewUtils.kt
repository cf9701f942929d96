/*
 * Reads a session header that holds a JSON array of strings and returns its entries lowercased as
 * the available keys. The init block calls populateMap when each instance is built.
 */
package ads.config.model

import app.config.online.SessionManager
import app.lottie.codec.Base64Decoder
import util.json.JsonUtils
import java.util.Locale

class ViewUtils : AbstractKeyMapper() {

    override fun getAvailableKeys(): List<String>
        {
            val headerValue = SessionManager.instance.getHeaderValue(Base64Decoder.decodeBase64(byteArrayOf(),243))
            // An empty header, or JSON for which fromJsonList returns null, yields an empty list.
            return if (headerValue.isNotEmpty()) {
                val fromJson = JsonUtils.fromJsonList(headerValue,String::class.java)
                fromJson?.map { it.lowercase(Locale.getDefault()) } ?: mutableListOf()
            } else {
                mutableListOf()
            }
        }

    init {
        populateMap()
    }
}
