package app.ads.core.load.fragment

/** One report: its kind and what it tells. */
class ItemInfo(val type: String) {
    var payload: Any? = null
}
