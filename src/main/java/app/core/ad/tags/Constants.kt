/*
 * Holds one shared Log2 instance as TAG, a plain static field for Java callers.
 */
package app.core.ad.tags

import app.logging.sink.Log2

object Constants {
    @JvmField
    val TAG = Log2()
}
