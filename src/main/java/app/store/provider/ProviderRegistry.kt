package app.store.provider

/**
 * Supplies the entry the route options take by default.
 */
object ProviderRegistry {

    class Entry

    private val entry = Entry()

    fun load(): Entry = entry
}
