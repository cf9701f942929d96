package app.common.util.stats.event

/** Names of the events an ad flow page sends when its ad is clicked. */
object EventNames {
    private val NONE = String(byteArrayOf(), Charsets.UTF_8)

    fun primaryEvent(): String = NONE

    fun secondaryEvent(): String = NONE

    fun tertiaryEvent(): String = NONE
}
