/*
 * Picks one random task from the current session config and builds a TaskFragment for it. When no
 * config or task list exists, or when the list yields no task, it logs a message and returns null,
 * so the flow gets no fragment. attachHost keeps the page in an existing task rather than starting
 * a new one.
 */
package app.ad.flow.factory

import androidx.fragment.app.Fragment
import app.config.online.SessionManager
import ads.config.model.Settings2
import ads.config.model.TaskInfo
import app.unlock.core.navigation.route.NavigationRequest
import app.flow.dispatch.FragmentFactory
import app.flow.dispatch.FlowRequest
import app.navigation.launch.LaunchBuilder
import app.unlock.core.page.log.UnlockLog
import kotlin.random.Random

class AdFragmentFactory(request: FlowRequest): FragmentFactory {

    /**
     * Every successful path of createFragment ends here, one TaskFragment per chosen task.
     */
    fun createPage(taskInfo: TaskInfo): TaskFragment {
        return TaskFragment.create(taskInfo)
    }

    override fun attachHost(builder: LaunchBuilder) {
        // With newTask false and reuseTask true, the page opens in an existing task.
        builder.newTask = false
        builder.reuseTask = true
    }

    override fun createFragment(node: Settings2.Rule, request: NavigationRequest): Fragment? {
        // tl is null when either currentConfig() or its taskList is null; both cases take the
        // first branch.
        val tl = SessionManager.currentConfig()?.taskList
        when {
            tl == null -> {
                // Each failing branch logs its own message, decoded by the chained XOR with a
                // separate key, then returns null.
                val logger = UnlockLog.logger()
                // decode obfuscated message
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 65).toByte()
                logger.log(String(bytes, Charsets.UTF_8))
                return null
            }
            tl.hasItems() -> {
                // randomOrNull picks with the default Random and returns null only for an empty
                // list. That case reaches the logging branch below.
                val task = tl.items!!.randomOrNull(Random)
                if (task != null) {
                    return createPage(task)
                } else {
                    val logger = UnlockLog.logger()
                    // decode obfuscated message
                    val bytes = byteArrayOf()
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 78).toByte()
                    logger.log(String(bytes, Charsets.UTF_8))
                    return null
                }
            }
            else -> {
                // Reached when a task list exists but hasItems() is false.
                val logger = UnlockLog.logger()
                // decode obfuscated message
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 188).toByte()
                logger.log(String(bytes, Charsets.UTF_8))
                return null
            }
        }
    }
}
