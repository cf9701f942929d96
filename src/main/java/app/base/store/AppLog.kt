/*
 * Store log: message and value are joined, so "n=" with 3 prints "n=3" at debug.
 */
package app.base.store

import app.base.support.logging.ConfigValueFactory

/** The store's log. */
object AppLog {
    val logger = Logger

    object Logger {
        fun log(msg: String, value: Any?) = ConfigValueFactory.log(msg + value)
    }
}
