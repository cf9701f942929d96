/*
 * Suspends the calling coroutine for the given milliseconds without blocking its thread.
 */
package common.coroutines

import kotlinx.coroutines.delay

suspend fun delayFor(millis: Long) = delay(millis)
