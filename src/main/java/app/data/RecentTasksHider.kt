package app.data

/** The observers of the app's state, each kept once. */
object RecentTasksHider {
    @JvmField
    val registry = Registry()

    class Registry {
        val observers = ArrayList<() -> Unit>()
    }
}
