package app.config.online

/** The server's answer: its code and message, the data, and the status of the config it holds. */
open class ApiResponse<T>(
    val code: Int = 0,
    val message: String? = null,
    val data: T? = null,
    val status: String = "",
)
