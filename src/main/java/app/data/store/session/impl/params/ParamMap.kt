package app.data.store.session.impl.params

/**
 * Values handed from a launch to the page it opens; each is read once.
 */
class ParamMap(values: Map<String, Any?>?) {

    private val values: MutableMap<String, Any?> = HashMap(values ?: emptyMap())

    /** The last hint the reading page gave. */
    var hint: String = ""
        private set

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    fun take(key: String): Any? = values.remove(key)

    fun acceptHint(hint: String) {
        this.hint = hint
    }

    companion object {
        @JvmStatic
        var instance: ParamMap? = null
    }
}
