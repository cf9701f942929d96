package util.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object JsonUtils {

    /** The JSON array [json] as a list of [type], null when it is not one. */
    fun <T> fromJsonList(json: String, type: Class<T>): List<T>? =
        runCatching { Gson().fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, type).type) }.getOrNull()
}
