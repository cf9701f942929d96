/*
 * Drops every media item whose header artist matches the given record from the video fragment
 * model's entity, on the IO dispatcher. The fragment is reached through the callback's own outer
 * reference, and the shared Ref iterator is drained by the loop. Each match lowers the entity
 * duration, is removed from its list and from the selection store, and is reported by posting the
 * entity to LiveData and an EventBus TypedItem with code 2. Loading is hidden afterwards.
 */
package app.batch.select

import app.data.parcel.ContentRecord
import app.model2.MediaItem
import app.selection.SelectionStore
import app.ui.model.TypedItem
import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

class VideoRemoveMediaCoroutine(
    private val outer: LoadItemsRunnable.VideoRemoveCallback,
    private val iterator: Ref.ObjectRef<Iterator<MediaItem>>,
    private val media: ContentRecord?,
) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            while (iterator.element.hasNext()) {
                var mediaItem = iterator.element.next()
                // A null record matches no item, leaving the loop to exhaust the iterator without
                // changes.
                if (media != null && mediaItem.header!!.artist == media.artist) {
                    val listItem = VideoCleanFragment.requireModel(outer.outer.fragment)
                        .entity
                    // Subtracts the item's end from the entity duration, e.g. 5000 minus 1200
                    // gives 3800; the entity must be non-null here.
                    listItem?.duration = listItem?.duration!! - mediaItem.end
                    (listItem?.items as MutableList<MediaItem>).remove(mediaItem)
                    // The same entity instance, already mutated, is posted from the background
                    // thread via postValue.
                    VideoCleanFragment.requireModel(outer.outer.fragment)
                        .entities.postValue(listItem!!)
                    SelectionStore.instance.remove(mediaItem)
                    EventBus.getDefault().post(
                        TypedItem(
                            2,
                            VideoCleanFragment.requireModel(outer.outer.fragment).entity!!
                        )
                    )
                }
            }
            // Reached after the last item, inside the IO context, even when nothing was removed.
            outer.outer.fragment.hideLoading()
        }
    }
}
