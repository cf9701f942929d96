package stats.params

/** The parameters of an event. */
fun paramsOf(vararg pairs: Pair<String, String>): Map<String, String> = mapOf(*pairs)
