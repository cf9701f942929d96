package ads.config.model

import app.config.online.SessionManager
import app.lottie.codec.Base64Decoder
import common.util.json.JsonHelper
import java.util.Locale

class ViewUtils : AbstractKeyMapper() {

    override val availableKeys: List<String>
        get() {
            val headerValue = SessionManager.instance.getHeaderValue(Base64Decoder.decodeBase64(byteArrayOf(),243))
            return if (headerValue.isNotEmpty()) {
                val fromJson = JsonHelper.parseArray(headerValue,String::class.java)
                fromJson?.map { it.lowercase(Locale.getDefault()) } ?: mutableListOf()
            } else {
                mutableListOf()
            }
        }

    init {
        populateMap()
    }
}
