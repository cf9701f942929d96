package app.common.callback.core.base.result

/** Values one page leaves, by key, for the page it opens. */
class ResultCallbackHolder(private val parent: ResultCallbackHolder?) {
    private val values = HashMap<String, Any>()

    fun bind(key: String, value: Any) {
        values[key] = value
    }

    fun get(key: String): Any? = values[key]

    companion object {
        var resultCallback: ResultCallbackHolder? = null
    }
}
