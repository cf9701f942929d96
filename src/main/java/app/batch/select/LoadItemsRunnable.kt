/*
 * Starts removal of the selected media items. run copies the selection into a new list, installs a
 * fresh GalleryRemover on the fragment and enqueues the list with a callback. When the remover
 * reports back, the callback launches a coroutine that walks that list together with the reported
 * record.
 */
package app.batch.select

import app.cache.util.ScopeHelper
import app.data.parcel.ContentRecord
import app.model2.ActionConsumer
import app.model2.MediaItem
import app.selection.SelectionStore
import com.vellafen.module.cyleLor.VideoCleanFragment
import gallery.removal.GalleryRemover
import kotlin.jvm.internal.Ref

class LoadItemsRunnable(val fragment: VideoCleanFragment) : Runnable {
    override fun run() {
        try {
            val list = ArrayList<MediaItem>()
            val ids = SelectionStore.instance.selected
            // Because the items are copied into a new ArrayList, later changes to the store's
            // selection do not alter the enqueued list.
            list.addAll(ids)
            fragment.mediaCleaner = GalleryRemover()
            val viewModel = fragment.mediaCleaner
            // The remover is read back from the fragment, so enqueue is skipped if that property
            // is null.
            viewModel?.enqueue(fragment.requireActivity(), list, VideoRemoveCallback(this, list))
        } catch (e: Exception) {
        }
    }

    class VideoRemoveCallback(
        val outer: LoadItemsRunnable,
        val list: List<MediaItem>
    ) : ActionConsumer<ContentRecord?> {
        override fun accept(value: ContentRecord?) {
            val cr = value
            // The coroutine walks the queued items through this shared iterator
            val ob = Ref.ObjectRef<Iterator<MediaItem>>()
            ob.element = list.iterator()
            ScopeHelper.launch { VideoRemoveMediaCoroutine(this@VideoRemoveCallback, ob, cr).invokeSuspend() }
        }

    }
}
