/*
 * Suspends for 700 ms without blocking the thread, then returns true.
 */
package app.clean.action

import kotlinx.coroutines.delay

class DelayedResultCoroutine : suspend () -> Boolean {

    override suspend operator fun invoke(): Boolean {
        delay(700)
        return true
    }
}
