package app.phrase.model.data

/** One candidate character; [level] is its position in the list, [enabled] marks it as hinted. */
data class ItemConfig(val label: String?) {
    var level: Int = 0
    var enabled: Boolean = false
}
