package app.net.check

/** Reads the round-trip times out of a ping's output. */
object HostInfoParser {

    class Range(val start: Int, val end: Int)

    private val TIME = Regex("""time[=<]([\d.]+)""")

    /** The fastest and slowest reply from [host] in [output], in ms; -1 when none came back. */
    fun parseRange(host: String, output: String): Range {
        val times = TIME.findAll(output).map { it.groupValues[1].toFloat().toInt() }.toList()
        return if (times.isEmpty()) Range(-1, -1) else Range(times.min(), times.max())
    }
}
