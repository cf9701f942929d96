package lib.ui.text.style

/** The reader's font level: 0 normal, 1 large, 2 larger. */
object FontSettings {
    @JvmStatic
    fun current(): FontSettings = this

    var level: Int = 0
}
