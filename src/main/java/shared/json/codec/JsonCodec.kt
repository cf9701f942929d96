/*
 * Parses json into type with a new Gson each call; null json gives null.
 */
package shared.json.codec

import com.google.gson.Gson

object JsonCodec {
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = Gson().fromJson(json, type)
}
