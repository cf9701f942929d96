package app.config.model

/**
 * One row of a step list: its text and its state (3 = done); [index] is the row it is shown in.
 */
class Token(val id: Int, val type: Int, val text: String, var state: Int) {
    var index = 0
}
