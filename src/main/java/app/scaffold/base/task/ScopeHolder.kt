package app.scaffold.base.task

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/** The scope a page runs its timers in. */
class ScopeHolder(val scope: CoroutineScope) {

    /** Set once, by whichever comes first: the timer or the result it waits for. */
    class CountdownState {
        val fired = AtomicBoolean(false)
    }
}
