/*
 * Receives one log record, and as a fun interface it can be given as a lambda.
 */
package app.logging.sink

fun interface LogSink {
    fun log(
        priority: Int,
        tag: String,
        message: String,
        throwable: Throwable?
    )
}
