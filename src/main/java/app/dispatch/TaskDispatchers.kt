/*
 * Gives background work the kotlinx.coroutines IO dispatcher under one name.
 */
package app.dispatch

import kotlinx.coroutines.Dispatchers

object TaskDispatchers {
    val background = Dispatchers.IO
}
