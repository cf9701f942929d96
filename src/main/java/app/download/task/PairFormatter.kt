/*
 * Formats a pair as key=value, with no escaping of either part.
 */
package app.download.task

internal object PairFormatter : (Pair<String, String>) -> String {
    override fun invoke(pair: Pair<String, String>): String {
        return "${pair.first}=${pair.second}"
    }
}
