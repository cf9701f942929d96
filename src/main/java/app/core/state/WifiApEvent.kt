package app.core.state

/**
 * State of a value that is loaded: done with its content, failed with a message, or in progress.
 */
sealed class WifiApEvent<out T>(val content: T?) {

    class WifiApListEvent<out T>(content: T) : WifiApEvent<T>(content)

    class WifiApErrorEvent<out T>(val message: String, content: T?) : WifiApEvent<T>(content)

    class WifiApStateEvent<out T>(content: T) : WifiApEvent<T>(content)
}
