package app.phrase.model.data

/** One board cell: its character; [color] marks the cell to guess, [note] holds the picked character. */
data class RecordDetails(val title: String?, val color: Boolean = false) {
    var count: Int = 0
    var note: String? = null
}
