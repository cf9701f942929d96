/*
 * Holds a name and a nullable TaskInfo list; hasItems is false for a null or empty list.
 */
package ads.config.model

class TaskList {
    @RemoteKey("q1")
    var items: List<TaskInfo>? = null
        private set

    @RemoteKey("r1")
    var name: String = ""
        private set

    fun hasItems(): Boolean {
        return !(items.isNullOrEmpty())
    }
}
