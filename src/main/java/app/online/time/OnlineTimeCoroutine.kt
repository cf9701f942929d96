package app.online.time

class OnlineTimeCoroutine {

    /** Runs every registered task in the order the tasks were registered. */
    suspend fun run() {
        TaskRegistry.tasks.values.forEach { it.run() }
    }
}
