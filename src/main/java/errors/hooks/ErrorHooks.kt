package errors.hooks

/**
 * Where caught errors are handed; the Application installs the handler at start.
 */
object ErrorHooks {

    @JvmStatic
    var errorHandler: ErrorCallback? = null
}
