/*
 * EntryValue is another name for a kotlinx coroutine Job.
 */
package navigation.model

typealias EntryValue = kotlinx.coroutines.Job
