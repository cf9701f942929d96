/*
 * Returns its argument unchanged; a non-String argument fails the cast.
 */
package app.console.state

object StringPassThroughLambda : Function1<Any?, String> {
    override fun invoke(p1: Any?): String {
        val s = p1 as String
        return s
    }
}
