package app.online.time

/**
 * A singleton object responsible for registering and removing tasks
 * that can be executed later. Each task is associated with a unique key
 */
object TaskRegistry {
    val tasks: LinkedHashMap<String, Task> = LinkedHashMap()

    @JvmStatic
    fun removeTask(key: String) {
        tasks.remove(key)
    }

    /**
     * Registers a new task with a unique key.
     * If a task with the same key already exists, it will be overwritten.
     */
    @JvmStatic
    fun registerTask(key: String, task: Task) {
        tasks[key] = task
    }
}
