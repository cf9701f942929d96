package app.core.ui.base.store.memory

/** Hands values to a dialog that is about to be created, by key, in memory. */
class ClickableDialog {
    private val values = HashMap<String, Any?>()

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    fun get(key: String): Any? = values[key]

    companion object {
        val instance = ClickableDialog()
    }
}
