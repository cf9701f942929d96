package errors.hooks

/**
 * Told of an error caught in [method].
 */
interface ErrorCallback {
    fun onError(method: String?, error: Exception?)
}
