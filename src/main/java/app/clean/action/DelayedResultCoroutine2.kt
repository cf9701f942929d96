package app.clean.action

import kotlinx.coroutines.delay

// Waits briefly, then reports completion.
suspend fun delayedResult(): Boolean {
    delay(700L)
    return true
}
