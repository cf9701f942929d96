/*
 * Describes a runnable unit of work and a holder for one mutable value.
 */
package app.task

interface Task {
    fun run(): Boolean

    class Payload(@JvmField var value: Any)
}
