/*
 * A single Log2 object whose instance property returns itself.
 */
package app.cache.util

import app.logging.sink.Log2

object LogChannel : Log2() {
    val instance: LogChannel get() = this
}
