package app.online.time

interface Task {
    /** The actual logic executed when the task runs */
    fun run()
}
