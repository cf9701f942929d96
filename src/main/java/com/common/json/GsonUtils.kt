/*
 * Shares one Gson instance and parses a JSON array into a list of the given element type.
 */
package com.common.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonUtils {

    private val gson = Gson()

    fun getGson(): Gson = gson

    fun <T> jsonToList(json: String, type: Class<T>): List<T>? =
        gson.fromJson(json, TypeToken.getParameterized(List::class.java, type).type)
}
