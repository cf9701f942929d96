/*
 * Removes from the fragment model's current entity every media item whose header artist equals the
 * given record's artist, working on the IO dispatcher. The iterator sits in a shared Ref, so the
 * loop advances and drains the caller's iterator. Each match shortens the entity duration, leaves
 * the entity list and the selection store, and is announced through LiveData and an EventBus
 * TypedItem with code 2. The loading indicator is hidden at the end.
 */
package app.batch.select

import app.data.parcel.ContentRecord
import app.model2.MediaItem
import app.selection.SelectionStore
import app.ui.model.TypedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

class ImgRemoveMediaCoroutine(
    private val outer: ItemsCallback<*>,
    private val iterator: Ref.ObjectRef<Iterator<MediaItem>>,
    private val media: ContentRecord?,
) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            while (iterator.element.hasNext()) {
                var mediaItem = iterator.element.next()
                // With a null record nothing matches and the loop only drains the iterator; header
                // is asserted non-null only while a record is set.
                if (media != null && mediaItem.header!!.artist == media.artist) {
                    val listItem = ImgCleanFragment.getModel(outer.task.fragment).entity
                    // Duration falls by the item's end value, e.g. 9000 minus 3000 leaves 6000; a
                    // null entity makes the assertion throw.
                    listItem?.duration = listItem?.duration!! - mediaItem.end
                    (listItem?.items as MutableList<MediaItem>).remove(mediaItem)
                    // postValue is needed off the main thread; observers receive this same mutated
                    // entity instance.
                    ImgCleanFragment.getModel(outer.task.fragment)
                        .entities.postValue(listItem!!)
                    SelectionStore.instance
                        .remove(mediaItem)
                    EventBus.getDefault().post(
                        TypedItem(
                            2,
                            ImgCleanFragment.getModel(
                                outer.task.fragment
                            ).entity!!
                        )
                    )
                }
            }
            // Runs once the iterator is exhausted, still inside the IO context, whether or not any
            // item matched.
            outer.task.fragment.hideLoading()
        }
    }
}
