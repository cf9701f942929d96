package app.base.lib.core.arch.args

/** Arguments handed to the next page that opens, by key. */
class ArgsHolder : HashMap<String, Any?>() {
    companion object {
        var instance: ArgsHolder? = null
    }
}
