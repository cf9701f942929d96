package app.gallery.ui

import app.task.ItemRepository
import app.cleanup.albumguide.ConfirmCallback
import app.data.flag.Flag
import app.gallery.ui.GalleryItem
import org.greenrobot.eventbus.EventBus

class DeleteAction(val items: List<GalleryItem>) : ConfirmCallback {
    override fun delete() {
        ItemRepository.instance.updateItems(items, true)
        EventBus.getDefault().post(Flag(true))
    }

    override fun onCancel() {}
}
