package app.online.time

import java.util.concurrent.atomic.AtomicBoolean

class RunState {
    /**
     * Thread-safe boolean flag representing the running state.
     */
    val runningFlag = AtomicBoolean(false)
}
