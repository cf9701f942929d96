package app.batch.select

import app.cache.util.ScopeHelper
import app.data.parcel.ContentRecord
import app.model2.MediaItem
import app.model2.ActionConsumer
import kotlin.jvm.internal.Ref

/**
 * Receives the removal result and starts a coroutine that goes through the removed items, handing
 * it the callback, the record and an iterator over the list.
 */
class ItemsCallback<T>(val task: LoadItemsTask, private val list: ArrayList<MediaItem>) : ActionConsumer<T> {



    override fun accept(value: T) {
        // The result is cast to a nullable ContentRecord, so a null value passes through to the
        // coroutine.
        var record = value as ContentRecord?

        val iteratorRef = Ref.ObjectRef<Iterator<MediaItem>>()
        // The iterator sits in a Ref so the coroutine shares a single cursor over the list.
        iteratorRef.element = list.iterator()

        ScopeHelper.emptyHolder.launch { ImgRemoveMediaCoroutine(this@ItemsCallback, iteratorRef, record).invokeSuspend() }
    }
}
