package core.app.base.common.kit.config

/** Flags handed on to the page a deep link opens. */
class AdConfig : HashMap<String, Any>() {
    companion object {
        var instance: AdConfig? = null
    }
}
