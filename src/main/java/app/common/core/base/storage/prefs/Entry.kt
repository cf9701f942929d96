package app.common.core.base.storage.prefs

/** A stored count read back with the time it was last written; [size] is 0 while nothing is stored. */
class Entry(val key: String) {
    var count: Int = 0
    var timestamp: Long = 0
    var size: Long = 0
}
