package app.ui.screen.delegate

/** Holds the implementation that calls are handed to, once the app has set it. */
open class DelegateHolder<T> {
    @Volatile
    var delegate: T? = null
}
