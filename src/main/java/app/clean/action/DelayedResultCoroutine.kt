package app.clean.action

import kotlinx.coroutines.delay

class DelayedResultCoroutine : suspend () -> Any {

    override suspend operator fun invoke(): Any {
        delay(700)
        return true
    }
}
