package app.console.state

/** Returns the given string unchanged. */
object StringPassthrough : (String) -> String {
    override fun invoke(t: String): String = t
}
