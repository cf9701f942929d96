// Stands in for the embed SDK's JavaScript call parameter: a string passed as a JavaScript string literal.
package app.embed.bridge.invoke.param

import org.json.JSONObject

class StringParam(private val value: String) {
    fun toJs(): String = JSONObject.quote(value)
}
