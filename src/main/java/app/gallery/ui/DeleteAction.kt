/*
 * Permanently deletes a fixed list of items once the user confirms, then updates the repository
 * and posts a flag event.
 */
package app.gallery.ui

import app.task.ItemRepository
import app.cleanup.albumguide.RecycledConfirmFragment.ConfirmCallback
import app.data.flag.Flag
import app.data.item.Item
import app.gallery.recycle.job.CompletelyDeleteJob
import app.task.Task
import org.greenrobot.eventbus.EventBus

class DeleteAction(val items: List<Item>) : ConfirmCallback {
    override fun delete() {
        // Each item's job is run one by one in list order, before the repository update.
        items.forEach { CompletelyDeleteJob(Task.Payload(it)).run() }
        ItemRepository.instance.updateItems(items, true)
        EventBus.getDefault().post(Flag(true))
    }

    override fun onCancel() {}
}
