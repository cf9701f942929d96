/*
 * Every call returns the same Gson, built once when the object starts.
 */
package data.json.gson

import com.google.gson.Gson

object GsonProvider {

    private val gson = Gson()

    fun gson(): Gson = gson
}
