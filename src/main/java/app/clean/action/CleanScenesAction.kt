/*
 * Starts a cache-clean flow for the fragment and reports an event labelled by cleanType. It
 * refills the fragment's pendingItems from every group in the ListViewModel summary and builds one
 * TaskEntry per group. Those entries go to a scenes object, which is registered with ScenesManager
 * and then opened on the fragment's activity. cleanType 2 and 4 pick different scenes classes and
 * ids, and any other cleanType only reports and clears pendingItems.
 */
package app.clean.action

import app.cache.qqclean.QQCacheCleanScenes
import app.cache.qqclean.WechatCacheCleanScenes
import app.config.model.TaskEntry
import app.viewmodel.ListViewModel
import app.data.EventBroadcaster as StatReporter
import app.strings.calls.core.DecodedCalls
import app.strings.text.codec.core.TextDecoder
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import lib.codec.ByteDecoder

/*
 * 按清理类型上报事件，收集各分组条目并打开对应的清理场景
 */
class CleanScenesAction(val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        val cleanTypeName = when (fragment.cleanType) {
            2 -> TextDecoder.decode(byteArrayOf(), 125)
            4 -> ByteDecoder.decode(byteArrayOf(), 3)
            else -> TextDecoder.decode(byteArrayOf(), 67)
        }
        // cleanTypeName goes into the params object twice, as an argument here and under a decoded
        // key below, before the params are sent through StatReporter.
        val extraEditor = DecodedCalls.newParams(byteArrayOf(), 7, cleanTypeName)
        extraEditor.put(TextDecoder.decode(byteArrayOf(), 246), cleanTypeName)
        DecodedCalls.send(byteArrayOf(), 241, StatReporter, extraEditor)

        // Cleared first, so repeated invocations do not keep items left over from earlier runs.
        fragment.pendingItems.clear()
        // The cast throws if mModel is not a ListViewModel.
        val settings = (fragment.mModel as ListViewModel).summary
        val groups = settings.items
        // A null or empty group list opens no scenes and leaves pendingItems empty.
        if (!groups.isNullOrEmpty()) {
            when (fragment.cleanType) {
                2 -> {
                    val rules = ArrayList<TaskEntry>()
                    settings.items?.forEach {
                        // Every group must have non-null entries, or the !! throws partway through
                        // the loop.
                        fragment.pendingItems.addAll(it.entries!!)
                        rules.add(TaskEntry(it.title, DelayedResultCoroutine()))
                    }
                    // The callback calls showPage(false) whenever the scenes object invokes it.
                    val cleanScenes = WechatCacheCleanScenes({ fragment.showPage(false) })
                    cleanScenes.items.addAll(rules)
                    // The scenes object must be registered under id 100 before open is called with
                    // that same id.
                    ScenesManager.getManager().register(100, cleanScenes)
                    ScenesManager.getManager().open(fragment.requireActivity(), 100)
                }
                4 -> {
                    val rules = ArrayList<TaskEntry>()
                    settings.items?.forEach {
                        fragment.pendingItems.addAll(it.entries!!)
                        // A null title becomes an empty string here, while the cleanType 2 branch
                        // passes the title through unchanged.
                        rules.add(TaskEntry(it.title ?: "", ::delayedResult))
                    }
                    val cleanScenes = QQCacheCleanScenes({ fragment.showPage(false) })
                    cleanScenes.tasks.addAll(rules)
                    ScenesManager.getManager().register(101, cleanScenes)
                    ScenesManager.getManager().open(fragment.requireActivity(), 101)
                }
            }
        }
    }
}
