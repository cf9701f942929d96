package ads.config.model

/** One rule of the online config: its name and value, with an extra note, its options and its weight. */
class Rule {
    val name: String? = null
    val value: String? = null
    val extra: String? = null
    val options: List<String>? = null
    private val weight: Int = 0

    fun weight(): Int = weight
}
